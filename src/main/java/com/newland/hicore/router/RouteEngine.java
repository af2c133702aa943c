/*
 * Chooses the payment channel for a transaction by narrowing a list of route rules in stages:
 * transaction type, amount, card scheme and BIN. Each match method first removes rules that
 * contradict the input. It then picks, among the rules keyed on that criterion, the one with the
 * smallest priority value, and passes it to getRouteChannel, which resolves it against the
 * channels known to HiCoreChannelManager. The rule list is shared and only shrinks, so later
 * stages see only the rules that survived earlier ones. Filtering stops once one rule or none
 * remains. When no rule is picked, the current channel, a sole remaining rule or the default
 * channel is used.
 */
package com.newland.hicore.router;

import android.text.TextUtils;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.hicore.HiCoreService;
import com.newland.hicore.data.DefaultChannelUtils;
import com.newland.hicore.data.model.RouteChannel;
import com.newland.hicore.data.repository.RouteChannelRepository;
import com.newland.hicore.utils.HiCoreChannelManager;
import com.selveto.hipay.base.utils.StringUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 路由引擎
 */
public class RouteEngine {

    /**
     * Working rule list; every match method's removals mutate it and nothing refills it, so one
     * engine carries its state across all stages of a routing.
     */
    private final List<RouteChannel> rules = new ArrayList<>();

    /**
     * Resolved for the wrapper package at construction and may be null; getRouteChannel returns it
     * unchanged when rules is empty.
     */
    private final ChannelEntity defaultChannel;

    /**
     * 指定了通道
     */
    public RouteEngine(ChannelEntity channel, String wrapperPackName) {
        //将指定的通道赋给加入路由表
        RouteChannel rule = new RouteChannel();
        rule.app = channel.getApp();
        rule.channel = channel.getChannelName();
        // The given channel becomes the only rule, so continueMatch is false and each match method
        // goes straight to getRouteChannel. That returns the current channel if it is this one,
        // otherwise it resolves this rule.
        rules.add(rule);

        this.defaultChannel = DefaultChannelUtils.getDefaultChannel(HiCoreService.getInstance().getContext(),wrapperPackName);
    }

    public RouteEngine(List<ChannelEntity> enableChannels, String wrapperPackageName) {
        RouteChannelRepository routeChannelRepository = new RouteChannelRepository();
        for (ChannelEntity channel : enableChannels) {
            // The count is per package, not per channel, so it gives the same answer on every
            // pass: either all enabled channels load their rules or none do.
            if (routeChannelRepository.getCountByWrapperApp(wrapperPackageName) == 0) {
                continue;
            }
            rules.addAll(routeChannelRepository.getRouteRulesByChannelAndWrapperApp(channel.getApp(), channel.getChannelName(), wrapperPackageName));
        }

        defaultChannel = DefaultChannelUtils.getDefaultChannel(HiCoreService.getInstance().getContext(), wrapperPackageName);
        //将默认通道也加入路由表
        if (defaultChannel != null) {
            RouteChannel rule = new RouteChannel();
            rule.app = defaultChannel.getApp();
            rule.channel = defaultChannel.getChannelName();
            rules.add(rule);
        }
    }

    /**
     * @return 是否需要继续匹配
     */
    private boolean continueMatch() {
        // With one rule or none left there is nothing to choose between, so the match methods skip
        // removal and selection.
        return rules.size() > 1;
    }

    private ChannelEntity getRouteChannel(RouteChannel matchRoute, ChannelEntity currentChannelEntity) {
        List<ChannelEntity> channelList = HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).getChannels();
        String appName;//识别到的路由中的app名
        String channelName;//识别到的路由中的通道名
        //如果路由表中没有路由，则选择默认通道
        if (rules.isEmpty()) {
            return defaultChannel;
        }

        // True when the channel currently in use is still represented by a surviving rule; channel
        // names are compared with Objects.equals, so a null name matches a null name.
        boolean beforeChannelStillExits =
                currentChannelEntity != null&&
                        rules.stream().anyMatch(routeChannel -> routeChannel.getApp().equals(currentChannelEntity.getApp()) && Objects.equals(routeChannel.getChannel(), currentChannelEntity.getChannelName()));


        if (matchRoute != null) {//当前业务匹配到行路由
            LoggerUtils.d("Selected channel:" + "match:" + matchRoute.getApp());
            appName = matchRoute.getApp();
            channelName = matchRoute.getChannel();
        } else {//业务并没有命中任何规则：选择上一通道或默认通道
            // If no rule was picked, the current channel is kept when it survived the filtering,
            // which keeps consecutive transactions on one channel.
            if (beforeChannelStillExits) {//优先沿用前一条业务的通道
                LoggerUtils.d("Selected channel:" + "exist:" + currentChannelEntity.getApp());
                return currentChannelEntity;
            }


            if (rules.size() == 1) {//此包名下只有一条路由规则：使用该规则
                RouteChannel first = rules.get(0);
                appName = first.getApp();
                channelName = first.getChannel();
                LoggerUtils.d("Selected channel default:" + appName);
            } else {//有多条路由规则时
                // Example: for rules [X, Y] with no default channel, X is used; with a default
                // channel D, D is used.
                if (defaultChannel == null) {//没有默认通道：选择路由表的第一条
                    RouteChannel first = rules.get(0);
                    appName = first.getApp();
                    channelName = first.getChannel();
                } else {
                    appName = defaultChannel.getApp();
                    channelName = defaultChannel.getChannelName();
                }
                LoggerUtils.d("Selected channel default:" + appName);
            }
        }
        // If no registered channel has this app and channel name, null is returned even though a
        // rule or default named it.
        ChannelEntity channelEntity = channelList.stream()
                .filter(candidate ->
                        candidate.getApp().equals(appName)
                                && Objects.equals(candidate.getChannelName(), channelName))
                .findFirst()
                .orElse(null);
        LoggerUtils.d("Selected channel:" + (channelEntity == null ? "is null" : (channelEntity.getApp() + channelEntity.getChannelName())));
        return channelEntity;
    }

    /**
     * 通过交易类型进行路由选择：路由匹配到的通道，除默认通道外都已经被移除
     *
     * @param txnType txnType
     */
    public ChannelEntity matchTxnType(String txnType) {
        RouteChannel matchRoute = null;

        if (continueMatch()) {

            //先删掉规则内与交易类型不匹配的通道（要注意的是：如果匹配交易类型时，规则内无交易类型数据就默认所有的交易类型都匹配:这时候不能将这条规则删除）
            rules.removeIf(rule -> !TextUtils.isEmpty(rule.txnType) && !rule.txnType.equals(txnType));

            // A rule is picked only if it names this txnType and has no amount, scheme or BIN
            // constraint. Constrained rules are left in place for the later stages.
            matchRoute = rules.stream()
                    .filter(rule -> rule.txnType != null && rule.txnType.equals(txnType))
                    .filter(rule -> rule.minAmount == null && rule.maxAmount == null)
                    .filter(rule->rule.scheme==null)
                    .filter(rule -> rule.startBin == null && rule.endBin == null)
                    .min(Comparator.comparingInt(rule -> rule.priority))
                    .orElse(null);

        }
        ChannelEntity currentChannelEntity = HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).getCurrentChannelEntity();

        return getRouteChannel(matchRoute, currentChannelEntity);

    }

    /**
     * 通过交易金额进行路由选择：路由匹配到的通道，除默认通道外都已经被移除
     *
     * @param amount 交易金额
     */
    public ChannelEntity matchAmount(long amount) {

        RouteChannel matchRoute = null;

        LoggerUtils.d("TEST---before amount--rule size:" + rules.size());
        if (continueMatch()) {
            //删除无关通道
            Iterator<RouteChannel> iterator = rules.iterator();
            // Example: for amount 5000, a rule with minAmount 10000 and one with maxAmount 1000
            // are removed. A rule with only minAmount 1000 stays, and so do rules with no bounds.
            while (iterator.hasNext()) {
                RouteChannel rule = iterator.next();
                if (rule.minAmount != null && amount < rule.minAmount) {
                    iterator.remove();
                } else if (rule.maxAmount != null && amount > rule.maxAmount) {
                    iterator.remove();
                }
            }

            // Only rules bounded on both sides can be picked. One-sided rules survive removal but
            // are never chosen at this stage.
            matchRoute = rules.stream()
                    .filter(rule -> rule.minAmount != null && rule.maxAmount != null)
                    .filter(rule -> rule.minAmount <= amount && rule.maxAmount >= amount)
                    .filter(rule -> rule.scheme == null)
                    .filter(rule -> rule.startBin == null && rule.endBin == null)
                    .min(Comparator.comparingInt(value -> value.priority))
                    .orElse(null);


        }

        ChannelEntity currentChannelEntity = HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).getCurrentChannelEntity();
        return getRouteChannel(matchRoute, currentChannelEntity);
    }

    /**
     * 通过卡组织进行路由选择：路由匹配到的通道，除默认通道外都已经被移除
     *
     * @param scheme 卡组织
     */
    public ChannelEntity matchScheme(String scheme) {

        RouteChannel matchRoute = null;
        if (continueMatch()) {

            //删除无关通道（要注意的是：如果匹配卡组织时，规则内无卡组织数据就默认所有的卡组织都匹配:这时候不能将这条规则删除）
            rules.removeIf(rule -> !TextUtils.isEmpty(rule.scheme) && !rule.scheme.equals(scheme));

            // Scheme rules that also carry BIN bounds are not picked here; they are left for
            // matchBin.
            matchRoute = rules.stream()
                    .filter(rule -> !TextUtils.isEmpty(rule.scheme) && rule.scheme.equals(scheme))
                    .filter(rule -> rule.startBin == null && rule.endBin == null)
                    .min(Comparator.comparingInt(rule -> rule.priority))
                    .orElse(null);

        }
        ChannelEntity currentChannelEntity = HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).getCurrentChannelEntity();
        return getRouteChannel(matchRoute, currentChannelEntity);
    }

    /**
     * 通过卡bin和卡组织进行路由选择：路由匹配到的通道，除默认通道外都已经被移除
     * 如果卡组织的规则没有配置段范围，就等同于不是卡组织与卡bin混合的规则。这时候，就按照卡bin规则处理
     */
    public ChannelEntity matchBin(String card, ChannelEntity schemeChannel) {
        RouteChannel matchRoute = null;
        if (continueMatch()) {

            Iterator<RouteChannel> iterator = rules.iterator();
            while (iterator.hasNext()) {
                RouteChannel rule = iterator.next();
                String start = rule.startBin;
                String end = rule.endBin;
                // Rules with no BIN bounds are wildcards and stay in the list.
                if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    continue;
                }
                //默认不匹配，直到匹配上再改
                boolean match = false;
                if (TextUtils.isEmpty(end)) {
                    // With only a start, the check is a prefix match: start "4" keeps any card
                    // beginning with 4.
                    match = card.startsWith(start);
                } else {
                    try {
                        // 对比大小，处理可能长度不一致的情况
                        // 进行全长度比较
                        int maxLen = Math.max(start.length(), end.length());
                        start = StringUtils.fill(start, "0", maxLen, false);
                        end = StringUtils.fill(end, "0", maxLen, false);
                        BigInteger nStart = new BigInteger(start);
                        BigInteger nEnd = new BigInteger(end);
                        BigInteger nPan;

                        if (card.length() > maxLen) {
                            nPan = new BigInteger(card.substring(0, maxLen));
                        } else {
                            nPan = new BigInteger(StringUtils.fill(card, "0", maxLen, false));
                        }
                        if (nPan.compareTo(nStart) >= 0 && nPan.compareTo(nEnd) <= 0) {
                            match = true;
                        }
                    } catch (NumberFormatException e) {
                        // A parse failure leaves match false, so the rule is removed.
                        LoggerUtils.e("matchBin failed!", e);
                    }
                }
                if (!match) {
                    iterator.remove();
                }
            }


            matchRoute = rules.stream()
                    .filter(rule -> rule.startBin != null && rule.endBin != null)
                    .filter(rule -> {
                        // Here the card is truncated separately to each bound's length rather than
                        // filled. Example: for startBin "400000", endBin "499999" and card
                        // "4123456789", 412345 is compared against both bounds.
                        String startBin = card.substring(0, Math.min(card.length(), rule.startBin.length()));
                        String endBin = card.substring(0, Math.min(card.length(), rule.endBin.length()));
                        return new BigInteger(startBin).compareTo(new BigInteger(rule.startBin)) >= 0 && new BigInteger(endBin).compareTo(new BigInteger(rule.endBin)) <= 0;
                    })
                    .min(Comparator.comparingInt(rule -> rule.priority))
                    .orElse(null);

        }
        // A channel already chosen by scheme matching takes the place of the current channel.
        // Without a BIN hit, that result is kept if its rule survived.
        ChannelEntity currentChannelEntity = schemeChannel != null ? schemeChannel : HiCoreChannelManager.getInstance(HiCoreService.getInstance().getContext()).getCurrentChannelEntity();
        return getRouteChannel(matchRoute, currentChannelEntity);
    }




}

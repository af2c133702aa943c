package com.newland.accessibility.pin.lib;

public final class R {

    public static final class dimen {
        public static int dp_603=0x7f060ded;

        public static int dp_604=0x7f060dee;

        public static int dp_605=0x7f060def;

        public static int dp_606=0x7f060df0;

        public static int dp_607=0x7f060df1;

        public static int dp_608=0x7f060df2;

        public static int dp_609=0x7f060df3;

        public static int dp_61=0x7f060df4;

        public static int dp_610=0x7f060df5;

        public static int dp_611=0x7f060df6;

        public static int dp_612=0x7f060df7;

        public static int dp_613=0x7f060df8;

        public static int dp_614=0x7f060df9;

        public static int dp_615=0x7f060dfa;

        public static int dp_616=0x7f060dfb;

        public static int dp_617=0x7f060dfc;

        public static int dp_618=0x7f060dfd;

        public static int dp_619=0x7f060dfe;

        public static int dp_62=0x7f060dff;

        public static int dp_620=0x7f060e00;

        public static int dp_621=0x7f060e01;

        public static int dp_622=0x7f060e02;

        public static int dp_623=0x7f060e03;

        public static int dp_624=0x7f060e04;

        public static int dp_625=0x7f060e05;

        public static int dp_626=0x7f060e06;

        public static int dp_627=0x7f060e07;

        public static int dp_628=0x7f060e08;

        public static int dp_629=0x7f060e09;

        public static int dp_63=0x7f060e0a;

        public static int dp_630=0x7f060e0b;

        public static int dp_631=0x7f060e0c;

        public static int dp_632=0x7f060e0d;

        public static int dp_633=0x7f060e0e;

        public static int dp_634=0x7f060e0f;

        public static int dp_635=0x7f060e10;

        public static int dp_636=0x7f060e11;

        public static int dp_637=0x7f060e12;

        public static int dp_638=0x7f060e13;

        public static int dp_639=0x7f060e14;

        public static int dp_64=0x7f060e15;

        public static int dp_640=0x7f060e16;

        public static int dp_641=0x7f060e17;

        public static int dp_642=0x7f060e18;

        public static int dp_643=0x7f060e19;

        public static int dp_644=0x7f060e1a;

        public static int dp_645=0x7f060e1b;

        public static int dp_646=0x7f060e1c;

        public static int dp_647=0x7f060e1d;

        public static int dp_648=0x7f060e1e;

        public static int dp_649=0x7f060e1f;

        public static int dp_65=0x7f060e20;

        public static int dp_650=0x7f060e21;

        public static int dp_651=0x7f060e22;

        public static int dp_652=0x7f060e23;

        public static int dp_653=0x7f060e24;

        public static int dp_654=0x7f060e25;

        public static int dp_655=0x7f060e26;

        public static int dp_656=0x7f060e27;

        public static int dp_657=0x7f060e28;

        public static int dp_658=0x7f060e29;

        public static int dp_659=0x7f060e2a;

        public static int dp_66=0x7f060e2b;

        public static int dp_660=0x7f060e2c;

        public static int dp_661=0x7f060e2d;

        public static int dp_662=0x7f060e2e;

        public static int dp_663=0x7f060e2f;

        public static int dp_664=0x7f060e30;

        public static int dp_665=0x7f060e31;

        public static int dp_666=0x7f060e32;

        public static int dp_667=0x7f060e33;

        public static int dp_668=0x7f060e34;

        public static int dp_669=0x7f060e35;

        public static int dp_67=0x7f060e36;

        public static int dp_670=0x7f060e37;

        public static int dp_671=0x7f060e38;

        public static int dp_672=0x7f060e39;

        public static int dp_673=0x7f060e3a;

        public static int dp_674=0x7f060e3b;

        public static int dp_675=0x7f060e3c;

        public static int dp_676=0x7f060e3d;

        public static int dp_677=0x7f060e3e;

        public static int dp_678=0x7f060e3f;

        public static int dp_679=0x7f060e40;

        public static int dp_68=0x7f060e41;

        public static int dp_680=0x7f060e42;

        public static int dp_681=0x7f060e43;

        public static int dp_682=0x7f060e44;

        public static int dp_683=0x7f060e45;

        public static int dp_684=0x7f060e46;

        public static int dp_685=0x7f060e47;

        public static int dp_686=0x7f060e48;

        public static int dp_687=0x7f060e49;

        public static int dp_688=0x7f060e4a;

        public static int dp_689=0x7f060e4b;

        public static int dp_69=0x7f060e4c;

        public static int dp_690=0x7f060e4d;

        public static int dp_691=0x7f060e4e;

        public static int dp_692=0x7f060e4f;

        public static int dp_693=0x7f060e50;

        public static int dp_694=0x7f060e51;

        public static int dp_695=0x7f060e52;

        public static int dp_696=0x7f060e53;

        public static int dp_697=0x7f060e54;

        public static int dp_698=0x7f060e55;

        public static int dp_699=0x7f060e56;

        public static int dp_7=0x7f060e57;

        public static int dp_70=0x7f060e58;

        public static int dp_700=0x7f060e59;

        public static int dp_701=0x7f060e5a;

        public static int dp_702=0x7f060e5b;

        public static int dp_703=0x7f060e5c;

        public static int dp_704=0x7f060e5d;

        public static int dp_705=0x7f060e5e;

        public static int dp_706=0x7f060e5f;

        public static int dp_707=0x7f060e60;

        public static int dp_708=0x7f060e61;

        public static int dp_709=0x7f060e62;

        public static int dp_71=0x7f060e63;

        public static int dp_710=0x7f060e64;

        public static int dp_711=0x7f060e65;

        public static int dp_712=0x7f060e66;

        public static int dp_713=0x7f060e67;

        public static int dp_714=0x7f060e68;

        public static int dp_715=0x7f060e69;

        public static int dp_716=0x7f060e6a;

        public static int dp_717=0x7f060e6b;

        public static int dp_718=0x7f060e6c;

        public static int dp_719=0x7f060e6d;

        public static int dp_72=0x7f060e6e;

        public static int dp_720=0x7f060e6f;

        public static int dp_721=0x7f060e70;

        public static int dp_722=0x7f060e71;

        public static int dp_723=0x7f060e72;

        public static int dp_724=0x7f060e73;

        public static int dp_725=0x7f060e74;

        public static int dp_726=0x7f060e75;

        public static int dp_727=0x7f060e76;

        public static int dp_728=0x7f060e77;

        public static int dp_729=0x7f060e78;

        public static int dp_73=0x7f060e79;

        public static int dp_730=0x7f060e7a;

        public static int dp_731=0x7f060e7b;

        public static int dp_732=0x7f060e7c;

        public static int dp_733=0x7f060e7d;

        public static int dp_734=0x7f060e7e;

        public static int dp_735=0x7f060e7f;

        public static int dp_736=0x7f060e80;

        public static int dp_737=0x7f060e81;

        public static int dp_738=0x7f060e82;

        public static int dp_739=0x7f060e83;

        public static int dp_74=0x7f060e84;

        public static int dp_740=0x7f060e85;

        public static int dp_741=0x7f060e86;

        public static int dp_742=0x7f060e87;

        public static int dp_743=0x7f060e88;

        public static int dp_744=0x7f060e89;

        public static int dp_745=0x7f060e8a;

        public static int dp_746=0x7f060e8b;

        public static int dp_747=0x7f060e8c;

        public static int dp_748=0x7f060e8d;

        public static int dp_749=0x7f060e8e;

        public static int dp_75=0x7f060e8f;

        public static int dp_750=0x7f060e90;

        public static int dp_751=0x7f060e91;

        public static int dp_752=0x7f060e92;

        public static int dp_753=0x7f060e93;

        public static int dp_754=0x7f060e94;

        public static int dp_755=0x7f060e95;

        public static int dp_756=0x7f060e96;

        public static int dp_757=0x7f060e97;

        public static int dp_758=0x7f060e98;

        public static int dp_759=0x7f060e99;

        public static int dp_76=0x7f060e9a;

        public static int dp_760=0x7f060e9b;

        public static int dp_761=0x7f060e9c;

        public static int dp_762=0x7f060e9d;

        public static int dp_763=0x7f060e9e;

        public static int dp_764=0x7f060e9f;

        public static int dp_765=0x7f060ea0;

        public static int dp_766=0x7f060ea1;

        public static int dp_767=0x7f060ea2;

        public static int dp_768=0x7f060ea3;

        public static int dp_769=0x7f060ea4;

        public static int dp_77=0x7f060ea5;

        public static int dp_770=0x7f060ea6;

        public static int dp_771=0x7f060ea7;

        public static int dp_772=0x7f060ea8;

        public static int dp_773=0x7f060ea9;

        public static int dp_774=0x7f060eaa;

        public static int dp_775=0x7f060eab;

        public static int dp_776=0x7f060eac;

        public static int dp_777=0x7f060ead;

        public static int dp_778=0x7f060eae;

        public static int dp_779=0x7f060eaf;

        public static int dp_78=0x7f060eb0;

        public static int dp_780=0x7f060eb1;

        public static int dp_781=0x7f060eb2;

        public static int dp_782=0x7f060eb3;

        public static int dp_783=0x7f060eb4;

        public static int dp_784=0x7f060eb5;

        public static int dp_785=0x7f060eb6;

        public static int dp_786=0x7f060eb7;

        public static int dp_787=0x7f060eb8;

        public static int dp_788=0x7f060eb9;

        public static int dp_789=0x7f060eba;

        public static int dp_79=0x7f060ebb;

        public static int dp_790=0x7f060ebc;

        public static int dp_791=0x7f060ebd;

        public static int dp_792=0x7f060ebe;

        public static int dp_793=0x7f060ebf;

        public static int dp_794=0x7f060ec0;

        public static int dp_795=0x7f060ec1;

        public static int dp_796=0x7f060ec2;

        public static int dp_797=0x7f060ec3;

        public static int dp_798=0x7f060ec4;

        public static int dp_799=0x7f060ec5;

        public static int dp_8=0x7f060ec6;

        public static int dp_80=0x7f060ec7;

        public static int dp_800=0x7f060ec8;

        public static int dp_801=0x7f060ec9;

        public static int dp_802=0x7f060eca;

        public static int dp_803=0x7f060ecb;

        public static int dp_804=0x7f060ecc;

        public static int dp_805=0x7f060ecd;

        public static int dp_806=0x7f060ece;

        public static int dp_807=0x7f060ecf;

        public static int dp_808=0x7f060ed0;

        public static int dp_809=0x7f060ed1;

        public static int dp_81=0x7f060ed2;

        public static int dp_810=0x7f060ed3;

        public static int dp_811=0x7f060ed4;

        public static int dp_812=0x7f060ed5;

        public static int dp_813=0x7f060ed6;

        public static int dp_814=0x7f060ed7;

        public static int dp_815=0x7f060ed8;

        public static int dp_816=0x7f060ed9;

        public static int dp_817=0x7f060eda;

        public static int dp_818=0x7f060edb;

        public static int dp_819=0x7f060edc;

        public static int dp_82=0x7f060edd;

        public static int dp_820=0x7f060ede;

        public static int dp_821=0x7f060edf;

        public static int dp_822=0x7f060ee0;

        public static int dp_823=0x7f060ee1;

        public static int dp_824=0x7f060ee2;

        public static int dp_825=0x7f060ee3;

        public static int dp_826=0x7f060ee4;

        public static int dp_827=0x7f060ee5;

        public static int dp_828=0x7f060ee6;

        public static int dp_829=0x7f060ee7;

        public static int dp_83=0x7f060ee8;

        public static int dp_830=0x7f060ee9;

        public static int dp_831=0x7f060eea;

        public static int dp_832=0x7f060eeb;

        public static int dp_833=0x7f060eec;

        public static int dp_834=0x7f060eed;

        public static int dp_835=0x7f060eee;

        public static int dp_836=0x7f060eef;

        public static int dp_837=0x7f060ef0;

        public static int dp_838=0x7f060ef1;

        public static int dp_839=0x7f060ef2;

        public static int dp_84=0x7f060ef3;

        public static int dp_840=0x7f060ef4;

        public static int dp_841=0x7f060ef5;

        public static int dp_842=0x7f060ef6;

        public static int dp_843=0x7f060ef7;

        public static int dp_844=0x7f060ef8;

        public static int dp_845=0x7f060ef9;

        public static int dp_846=0x7f060efa;

        public static int dp_847=0x7f060efb;

        public static int dp_848=0x7f060efc;

        public static int dp_849=0x7f060efd;

        public static int dp_85=0x7f060efe;

        public static int dp_850=0x7f060eff;

        public static int dp_851=0x7f060f00;

        public static int dp_852=0x7f060f01;

        public static int dp_853=0x7f060f02;

        public static int dp_854=0x7f060f03;

        public static int dp_855=0x7f060f04;

        public static int dp_856=0x7f060f05;

        public static int dp_857=0x7f060f06;

        public static int dp_858=0x7f060f07;

        public static int dp_859=0x7f060f08;

        public static int dp_86=0x7f060f09;

        public static int dp_860=0x7f060f0a;

        public static int dp_861=0x7f060f0b;

        public static int dp_862=0x7f060f0c;

        public static int dp_863=0x7f060f0d;

        public static int dp_864=0x7f060f0e;

        public static int dp_865=0x7f060f0f;

        public static int dp_866=0x7f060f10;

        public static int dp_867=0x7f060f11;

        public static int dp_868=0x7f060f12;

        public static int dp_869=0x7f060f13;

        public static int dp_87=0x7f060f14;

        public static int dp_870=0x7f060f15;

        public static int dp_871=0x7f060f16;

        public static int dp_872=0x7f060f17;

        public static int dp_873=0x7f060f18;

        public static int dp_874=0x7f060f19;

        public static int dp_875=0x7f060f1a;

        public static int dp_876=0x7f060f1b;

        public static int dp_877=0x7f060f1c;

        public static int dp_878=0x7f060f1d;

        public static int dp_879=0x7f060f1e;

        public static int dp_88=0x7f060f1f;

        public static int dp_880=0x7f060f20;

        public static int dp_881=0x7f060f21;

        public static int dp_882=0x7f060f22;

        public static int dp_883=0x7f060f23;

        public static int dp_884=0x7f060f24;

        public static int dp_885=0x7f060f25;

        public static int dp_886=0x7f060f26;

        public static int dp_887=0x7f060f27;

        public static int dp_888=0x7f060f28;

        public static int dp_889=0x7f060f29;

        public static int dp_89=0x7f060f2a;

        public static int dp_890=0x7f060f2b;

        public static int dp_891=0x7f060f2c;

        public static int dp_892=0x7f060f2d;

        public static int dp_893=0x7f060f2e;

        public static int dp_894=0x7f060f2f;

        public static int dp_895=0x7f060f30;

        public static int dp_896=0x7f060f31;

        public static int dp_897=0x7f060f32;

        public static int dp_898=0x7f060f33;

        public static int dp_899=0x7f060f34;

        public static int dp_9=0x7f060f35;

        public static int dp_90=0x7f060f36;

        public static int dp_900=0x7f060f37;

        public static int dp_901=0x7f060f38;

        public static int dp_902=0x7f060f39;

        public static int dp_903=0x7f060f3a;

        public static int dp_904=0x7f060f3b;

        public static int dp_905=0x7f060f3c;

        public static int dp_906=0x7f060f3d;

        public static int dp_907=0x7f060f3e;

        public static int dp_908=0x7f060f3f;

        public static int dp_909=0x7f060f40;

        public static int dp_91=0x7f060f41;

        public static int dp_910=0x7f060f42;

        public static int dp_911=0x7f060f43;

        public static int dp_912=0x7f060f44;

        public static int dp_913=0x7f060f45;

        public static int dp_914=0x7f060f46;

        public static int dp_915=0x7f060f47;

        public static int dp_916=0x7f060f48;

        public static int dp_917=0x7f060f49;

        public static int dp_918=0x7f060f4a;

        public static int dp_919=0x7f060f4b;

        public static int dp_92=0x7f060f4c;

        public static int dp_920=0x7f060f4d;

        public static int dp_921=0x7f060f4e;

        public static int dp_922=0x7f060f4f;

        public static int dp_923=0x7f060f50;

        public static int dp_924=0x7f060f51;

        public static int dp_925=0x7f060f52;

        public static int dp_926=0x7f060f53;

        public static int dp_927=0x7f060f54;

        public static int dp_928=0x7f060f55;

        public static int dp_929=0x7f060f56;

        public static int dp_93=0x7f060f57;

        public static int dp_930=0x7f060f58;

        public static int dp_931=0x7f060f59;

        public static int dp_932=0x7f060f5a;

        public static int dp_933=0x7f060f5b;

        public static int dp_934=0x7f060f5c;

        public static int dp_935=0x7f060f5d;

        public static int dp_936=0x7f060f5e;

        public static int dp_937=0x7f060f5f;

        public static int dp_938=0x7f060f60;

        public static int dp_939=0x7f060f61;

        public static int dp_94=0x7f060f62;

        public static int dp_940=0x7f060f63;

        public static int dp_941=0x7f060f64;

        public static int dp_942=0x7f060f65;

        public static int dp_943=0x7f060f66;

        public static int dp_944=0x7f060f67;

        public static int dp_945=0x7f060f68;

        public static int dp_946=0x7f060f69;

        public static int dp_947=0x7f060f6a;

        public static int dp_948=0x7f060f6b;

        public static int dp_949=0x7f060f6c;

        public static int dp_95=0x7f060f6d;

        public static int dp_950=0x7f060f6e;

        public static int dp_951=0x7f060f6f;

        public static int dp_952=0x7f060f70;

        public static int dp_953=0x7f060f71;

        public static int dp_954=0x7f060f72;

        public static int dp_955=0x7f060f73;

        public static int dp_956=0x7f060f74;

        public static int dp_957=0x7f060f75;

        public static int dp_958=0x7f060f76;

        public static int dp_959=0x7f060f77;

        public static int dp_96=0x7f060f78;

        public static int dp_960=0x7f060f79;

        public static int dp_961=0x7f060f7a;

        public static int dp_962=0x7f060f7b;

        public static int dp_963=0x7f060f7c;

        public static int dp_964=0x7f060f7d;

        public static int dp_965=0x7f060f7e;

        public static int dp_966=0x7f060f7f;

        public static int dp_967=0x7f060f80;

        public static int dp_968=0x7f060f81;

        public static int dp_969=0x7f060f82;

        public static int dp_97=0x7f060f83;

        public static int dp_970=0x7f060f84;

        public static int dp_971=0x7f060f85;

        public static int dp_972=0x7f060f86;

        public static int dp_973=0x7f060f87;

        public static int dp_974=0x7f060f88;

        public static int dp_975=0x7f060f89;

        public static int dp_976=0x7f060f8a;

        public static int dp_977=0x7f060f8b;

        public static int dp_978=0x7f060f8c;

        public static int dp_979=0x7f060f8d;

        public static int dp_98=0x7f060f8e;

        public static int dp_980=0x7f060f8f;

        public static int dp_981=0x7f060f90;

        public static int dp_982=0x7f060f91;

        public static int dp_983=0x7f060f92;

        public static int dp_984=0x7f060f93;

        public static int dp_985=0x7f060f94;

        public static int dp_986=0x7f060f95;

        public static int dp_987=0x7f060f96;

        public static int dp_988=0x7f060f97;

        public static int dp_989=0x7f060f98;

        public static int dp_99=0x7f060f99;

        public static int dp_990=0x7f060f9a;

        public static int dp_991=0x7f060f9b;

        public static int dp_992=0x7f060f9c;

        public static int dp_993=0x7f060f9d;

        public static int dp_994=0x7f060f9e;

        public static int dp_995=0x7f060f9f;

        public static int dp_996=0x7f060fa0;

        public static int dp_997=0x7f060fa1;

        public static int dp_998=0x7f060fa2;

        public static int dp_999=0x7f060fa3;

        public static int dp_m_10=0x7f060fa4;

        public static int sp_0=0x7f0613e2;

        public static int sp_1=0x7f0613e3;

        public static int sp_10=0x7f0613e4;

        public static int sp_100=0x7f0613e5;

        public static int sp_1000=0x7f0613e6;

        public static int sp_1001=0x7f0613e7;

        public static int sp_1002=0x7f0613e8;

        public static int sp_1003=0x7f0613e9;

        public static int sp_1004=0x7f0613ea;

        public static int sp_1005=0x7f0613eb;

        public static int sp_1006=0x7f0613ec;

        public static int sp_1007=0x7f0613ed;

        public static int sp_1008=0x7f0613ee;

        public static int sp_1009=0x7f0613ef;

        public static int sp_101=0x7f0613f0;

        public static int sp_1010=0x7f0613f1;

        public static int sp_1011=0x7f0613f2;

        public static int sp_1012=0x7f0613f3;

        public static int sp_1013=0x7f0613f4;

        public static int sp_1014=0x7f0613f5;

        public static int sp_1015=0x7f0613f6;

        public static int sp_1016=0x7f0613f7;

        public static int sp_1017=0x7f0613f8;

        public static int sp_1018=0x7f0613f9;

        public static int sp_1019=0x7f0613fa;

        public static int sp_102=0x7f0613fb;

        public static int sp_1020=0x7f0613fc;

        public static int sp_1021=0x7f0613fd;

        public static int sp_1022=0x7f0613fe;

        public static int sp_1023=0x7f0613ff;

        public static int sp_1024=0x7f061400;

        public static int sp_1025=0x7f061401;

        public static int sp_1026=0x7f061402;

        public static int sp_1027=0x7f061403;

        public static int sp_1028=0x7f061404;

        public static int sp_1029=0x7f061405;

        public static int sp_103=0x7f061406;

        public static int sp_1030=0x7f061407;

        public static int sp_1031=0x7f061408;

        public static int sp_1032=0x7f061409;

        public static int sp_1033=0x7f06140a;

        public static int sp_1034=0x7f06140b;

        public static int sp_1035=0x7f06140c;

        public static int sp_1036=0x7f06140d;

        public static int sp_1037=0x7f06140e;

        public static int sp_1038=0x7f06140f;

        public static int sp_1039=0x7f061410;

        public static int sp_104=0x7f061411;

        public static int sp_1040=0x7f061412;

        public static int sp_1041=0x7f061413;

        public static int sp_1042=0x7f061414;

        public static int sp_1043=0x7f061415;

        public static int sp_1044=0x7f061416;

        public static int sp_1045=0x7f061417;

        public static int sp_1046=0x7f061418;

        public static int sp_1047=0x7f061419;

        public static int sp_1048=0x7f06141a;

        public static int sp_1049=0x7f06141b;

        public static int sp_105=0x7f06141c;

        public static int sp_1050=0x7f06141d;

        public static int sp_1051=0x7f06141e;

        public static int sp_1052=0x7f06141f;

        public static int sp_1053=0x7f061420;

        public static int sp_1054=0x7f061421;

        public static int sp_1055=0x7f061422;

        public static int sp_1056=0x7f061423;

        public static int sp_1057=0x7f061424;

        public static int sp_1058=0x7f061425;

        public static int sp_1059=0x7f061426;

        public static int sp_106=0x7f061427;

        public static int sp_1060=0x7f061428;

        public static int sp_1061=0x7f061429;

        public static int sp_1062=0x7f06142a;

        public static int sp_1063=0x7f06142b;

        public static int sp_1064=0x7f06142c;

        public static int sp_1065=0x7f06142d;

        public static int sp_1066=0x7f06142e;
    }
}

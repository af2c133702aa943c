package com.newland.accessibility.pin.lib;

public final class R {

    public static final class dimen {

        public static int dp_1866=0x7f060be7;

        public static int dp_1867=0x7f060be8;

        public static int dp_1868=0x7f060be9;

        public static int dp_1869=0x7f060bea;

        public static int dp_187=0x7f060beb;

        public static int dp_1870=0x7f060bec;

        public static int dp_1871=0x7f060bed;

        public static int dp_1872=0x7f060bee;

        public static int dp_1873=0x7f060bef;

        public static int dp_1874=0x7f060bf0;

        public static int dp_1875=0x7f060bf1;

        public static int dp_1876=0x7f060bf2;

        public static int dp_1877=0x7f060bf3;

        public static int dp_1878=0x7f060bf4;

        public static int dp_1879=0x7f060bf5;

        public static int dp_188=0x7f060bf6;

        public static int dp_1880=0x7f060bf7;

        public static int dp_1881=0x7f060bf8;

        public static int dp_1882=0x7f060bf9;

        public static int dp_1883=0x7f060bfa;

        public static int dp_1884=0x7f060bfb;

        public static int dp_1885=0x7f060bfc;

        public static int dp_1886=0x7f060bfd;

        public static int dp_1887=0x7f060bfe;

        public static int dp_1888=0x7f060bff;

        public static int dp_1889=0x7f060c00;

        public static int dp_189=0x7f060c01;

        public static int dp_1890=0x7f060c02;

        public static int dp_1891=0x7f060c03;

        public static int dp_1892=0x7f060c04;

        public static int dp_1893=0x7f060c05;

        public static int dp_1894=0x7f060c06;

        public static int dp_1895=0x7f060c07;

        public static int dp_1896=0x7f060c08;

        public static int dp_1897=0x7f060c09;

        public static int dp_1898=0x7f060c0a;

        public static int dp_1899=0x7f060c0b;

        public static int dp_19=0x7f060c0c;

        public static int dp_190=0x7f060c0d;

        public static int dp_1900=0x7f060c0e;

        public static int dp_1901=0x7f060c0f;

        public static int dp_1902=0x7f060c10;

        public static int dp_1903=0x7f060c11;

        public static int dp_1904=0x7f060c12;

        public static int dp_1905=0x7f060c13;

        public static int dp_1906=0x7f060c14;

        public static int dp_1907=0x7f060c15;

        public static int dp_1908=0x7f060c16;

        public static int dp_1909=0x7f060c17;

        public static int dp_191=0x7f060c18;

        public static int dp_1910=0x7f060c19;

        public static int dp_1911=0x7f060c1a;

        public static int dp_1912=0x7f060c1b;

        public static int dp_1913=0x7f060c1c;

        public static int dp_1914=0x7f060c1d;

        public static int dp_1915=0x7f060c1e;

        public static int dp_1916=0x7f060c1f;

        public static int dp_1917=0x7f060c20;

        public static int dp_1918=0x7f060c21;

        public static int dp_1919=0x7f060c22;

        public static int dp_192=0x7f060c23;

        public static int dp_1920=0x7f060c24;

        public static int dp_193=0x7f060c25;

        public static int dp_194=0x7f060c26;

        public static int dp_195=0x7f060c27;

        public static int dp_196=0x7f060c28;

        public static int dp_197=0x7f060c29;

        public static int dp_198=0x7f060c2a;

        public static int dp_199=0x7f060c2b;

        public static int dp_2=0x7f060c2c;

        public static int dp_20=0x7f060c2d;

        public static int dp_200=0x7f060c2e;

        public static int dp_201=0x7f060c2f;

        public static int dp_202=0x7f060c30;

        public static int dp_203=0x7f060c31;

        public static int dp_204=0x7f060c32;

        public static int dp_205=0x7f060c33;

        public static int dp_206=0x7f060c34;

        public static int dp_207=0x7f060c35;

        public static int dp_208=0x7f060c36;

        public static int dp_209=0x7f060c37;

        public static int dp_21=0x7f060c38;

        public static int dp_210=0x7f060c39;

        public static int dp_211=0x7f060c3a;

        public static int dp_212=0x7f060c3b;

        public static int dp_213=0x7f060c3c;

        public static int dp_214=0x7f060c3d;

        public static int dp_215=0x7f060c3e;

        public static int dp_216=0x7f060c3f;

        public static int dp_217=0x7f060c40;

        public static int dp_218=0x7f060c41;

        public static int dp_219=0x7f060c42;

        public static int dp_22=0x7f060c43;

        public static int dp_220=0x7f060c44;

        public static int dp_221=0x7f060c45;

        public static int dp_222=0x7f060c46;

        public static int dp_223=0x7f060c47;

        public static int dp_224=0x7f060c48;

        public static int dp_225=0x7f060c49;

        public static int dp_226=0x7f060c4a;

        public static int dp_227=0x7f060c4b;

        public static int dp_228=0x7f060c4c;

        public static int dp_229=0x7f060c4d;

        public static int dp_23=0x7f060c4e;

        public static int dp_230=0x7f060c4f;

        public static int dp_231=0x7f060c50;

        public static int dp_232=0x7f060c51;

        public static int dp_233=0x7f060c52;

        public static int dp_234=0x7f060c53;

        public static int dp_235=0x7f060c54;

        public static int dp_236=0x7f060c55;

        public static int dp_237=0x7f060c56;

        public static int dp_238=0x7f060c57;

        public static int dp_239=0x7f060c58;

        public static int dp_24=0x7f060c59;

        public static int dp_240=0x7f060c5a;

        public static int dp_241=0x7f060c5b;

        public static int dp_242=0x7f060c5c;

        public static int dp_243=0x7f060c5d;

        public static int dp_244=0x7f060c5e;

        public static int dp_245=0x7f060c5f;

        public static int dp_246=0x7f060c60;

        public static int dp_247=0x7f060c61;

        public static int dp_248=0x7f060c62;

        public static int dp_249=0x7f060c63;

        public static int dp_25=0x7f060c64;

        public static int dp_250=0x7f060c65;

        public static int dp_251=0x7f060c66;

        public static int dp_252=0x7f060c67;

        public static int dp_253=0x7f060c68;

        public static int dp_254=0x7f060c69;

        public static int dp_255=0x7f060c6a;

        public static int dp_256=0x7f060c6b;

        public static int dp_257=0x7f060c6c;

        public static int dp_258=0x7f060c6d;

        public static int dp_259=0x7f060c6e;

        public static int dp_26=0x7f060c6f;

        public static int dp_260=0x7f060c70;

        public static int dp_261=0x7f060c71;

        public static int dp_262=0x7f060c72;

        public static int dp_263=0x7f060c73;

        public static int dp_264=0x7f060c74;

        public static int dp_265=0x7f060c75;

        public static int dp_266=0x7f060c76;

        public static int dp_267=0x7f060c77;

        public static int dp_268=0x7f060c78;

        public static int dp_269=0x7f060c79;

        public static int dp_27=0x7f060c7a;

        public static int dp_270=0x7f060c7b;

        public static int dp_271=0x7f060c7c;

        public static int dp_272=0x7f060c7d;

        public static int dp_273=0x7f060c7e;

        public static int dp_274=0x7f060c7f;

        public static int dp_275=0x7f060c80;

        public static int dp_276=0x7f060c81;

        public static int dp_277=0x7f060c82;

        public static int dp_278=0x7f060c83;

        public static int dp_279=0x7f060c84;

        public static int dp_28=0x7f060c85;

        public static int dp_280=0x7f060c86;

        public static int dp_281=0x7f060c87;

        public static int dp_282=0x7f060c88;

        public static int dp_283=0x7f060c89;

        public static int dp_284=0x7f060c8a;

        public static int dp_285=0x7f060c8b;

        public static int dp_286=0x7f060c8c;

        public static int dp_287=0x7f060c8d;

        public static int dp_288=0x7f060c8e;

        public static int dp_289=0x7f060c8f;

        public static int dp_29=0x7f060c90;

        public static int dp_290=0x7f060c91;

        public static int dp_291=0x7f060c92;

        public static int dp_292=0x7f060c93;

        public static int dp_293=0x7f060c94;

        public static int dp_294=0x7f060c95;

        public static int dp_295=0x7f060c96;

        public static int dp_296=0x7f060c97;

        public static int dp_297=0x7f060c98;

        public static int dp_298=0x7f060c99;

        public static int dp_299=0x7f060c9a;

        public static int dp_3=0x7f060c9b;

        public static int dp_30=0x7f060c9c;

        public static int dp_300=0x7f060c9d;

        public static int dp_301=0x7f060c9e;

        public static int dp_302=0x7f060c9f;

        public static int dp_303=0x7f060ca0;

        public static int dp_304=0x7f060ca1;

        public static int dp_305=0x7f060ca2;

        public static int dp_306=0x7f060ca3;

        public static int dp_307=0x7f060ca4;

        public static int dp_308=0x7f060ca5;

        public static int dp_309=0x7f060ca6;

        public static int dp_31=0x7f060ca7;

        public static int dp_310=0x7f060ca8;

        public static int dp_311=0x7f060ca9;

        public static int dp_312=0x7f060caa;

        public static int dp_313=0x7f060cab;

        public static int dp_314=0x7f060cac;

        public static int dp_315=0x7f060cad;

        public static int dp_316=0x7f060cae;

        public static int dp_317=0x7f060caf;

        public static int dp_318=0x7f060cb0;

        public static int dp_319=0x7f060cb1;

        public static int dp_32=0x7f060cb2;

        public static int dp_320=0x7f060cb3;

        public static int dp_321=0x7f060cb4;

        public static int dp_322=0x7f060cb5;

        public static int dp_323=0x7f060cb6;

        public static int dp_324=0x7f060cb7;

        public static int dp_325=0x7f060cb8;

        public static int dp_326=0x7f060cb9;

        public static int dp_327=0x7f060cba;

        public static int dp_328=0x7f060cbb;

        public static int dp_329=0x7f060cbc;

        public static int dp_33=0x7f060cbd;

        public static int dp_330=0x7f060cbe;

        public static int dp_331=0x7f060cbf;

        public static int dp_332=0x7f060cc0;

        public static int dp_333=0x7f060cc1;

        public static int dp_334=0x7f060cc2;

        public static int dp_335=0x7f060cc3;

        public static int dp_336=0x7f060cc4;

        public static int dp_337=0x7f060cc5;

        public static int dp_338=0x7f060cc6;

        public static int dp_339=0x7f060cc7;

        public static int dp_34=0x7f060cc8;

        public static int dp_340=0x7f060cc9;

        public static int dp_341=0x7f060cca;

        public static int dp_342=0x7f060ccb;

        public static int dp_343=0x7f060ccc;

        public static int dp_344=0x7f060ccd;

        public static int dp_345=0x7f060cce;

        public static int dp_346=0x7f060ccf;

        public static int dp_347=0x7f060cd0;

        public static int dp_348=0x7f060cd1;

        public static int dp_349=0x7f060cd2;

        public static int dp_35=0x7f060cd3;

        public static int dp_350=0x7f060cd4;

        public static int dp_351=0x7f060cd5;

        public static int dp_352=0x7f060cd6;

        public static int dp_353=0x7f060cd7;

        public static int dp_354=0x7f060cd8;

        public static int dp_355=0x7f060cd9;

        public static int dp_356=0x7f060cda;

        public static int dp_357=0x7f060cdb;

        public static int dp_358=0x7f060cdc;

        public static int dp_359=0x7f060cdd;

        public static int dp_36=0x7f060cde;

        public static int dp_360=0x7f060cdf;

        public static int dp_361=0x7f060ce0;

        public static int dp_362=0x7f060ce1;

        public static int dp_363=0x7f060ce2;

        public static int dp_364=0x7f060ce3;

        public static int dp_365=0x7f060ce4;

        public static int dp_366=0x7f060ce5;

        public static int dp_367=0x7f060ce6;

        public static int dp_368=0x7f060ce7;

        public static int dp_369=0x7f060ce8;

        public static int dp_37=0x7f060ce9;

        public static int dp_370=0x7f060cea;

        public static int dp_371=0x7f060ceb;

        public static int dp_372=0x7f060cec;

        public static int dp_373=0x7f060ced;

        public static int dp_374=0x7f060cee;

        public static int dp_375=0x7f060cef;

        public static int dp_376=0x7f060cf0;

        public static int dp_377=0x7f060cf1;

        public static int dp_378=0x7f060cf2;

        public static int dp_379=0x7f060cf3;

        public static int dp_38=0x7f060cf4;

        public static int dp_380=0x7f060cf5;

        public static int dp_381=0x7f060cf6;

        public static int dp_382=0x7f060cf7;

        public static int dp_383=0x7f060cf8;

        public static int dp_384=0x7f060cf9;

        public static int dp_385=0x7f060cfa;

        public static int dp_386=0x7f060cfb;

        public static int dp_387=0x7f060cfc;

        public static int dp_388=0x7f060cfd;

        public static int dp_389=0x7f060cfe;

        public static int dp_39=0x7f060cff;

        public static int dp_390=0x7f060d00;

        public static int dp_391=0x7f060d01;

        public static int dp_392=0x7f060d02;

        public static int dp_393=0x7f060d03;

        public static int dp_394=0x7f060d04;

        public static int dp_395=0x7f060d05;

        public static int dp_396=0x7f060d06;

        public static int dp_397=0x7f060d07;

        public static int dp_398=0x7f060d08;

        public static int dp_399=0x7f060d09;

        public static int dp_4=0x7f060d0a;

        public static int dp_40=0x7f060d0b;

        public static int dp_400=0x7f060d0c;

        public static int dp_401=0x7f060d0d;

        public static int dp_402=0x7f060d0e;

        public static int dp_403=0x7f060d0f;

        public static int dp_404=0x7f060d10;

        public static int dp_405=0x7f060d11;

        public static int dp_406=0x7f060d12;

        public static int dp_407=0x7f060d13;

        public static int dp_408=0x7f060d14;

        public static int dp_409=0x7f060d15;

        public static int dp_41=0x7f060d16;

        public static int dp_410=0x7f060d17;

        public static int dp_411=0x7f060d18;

        public static int dp_412=0x7f060d19;

        public static int dp_413=0x7f060d1a;

        public static int dp_414=0x7f060d1b;

        public static int dp_415=0x7f060d1c;

        public static int dp_416=0x7f060d1d;

        public static int dp_417=0x7f060d1e;

        public static int dp_418=0x7f060d1f;

        public static int dp_419=0x7f060d20;

        public static int dp_42=0x7f060d21;

        public static int dp_420=0x7f060d22;

        public static int dp_421=0x7f060d23;

        public static int dp_422=0x7f060d24;

        public static int dp_423=0x7f060d25;

        public static int dp_424=0x7f060d26;

        public static int dp_425=0x7f060d27;

        public static int dp_426=0x7f060d28;

        public static int dp_427=0x7f060d29;

        public static int dp_428=0x7f060d2a;

        public static int dp_429=0x7f060d2b;

        public static int dp_43=0x7f060d2c;

        public static int dp_430=0x7f060d2d;

        public static int dp_431=0x7f060d2e;

        public static int dp_432=0x7f060d2f;

        public static int dp_433=0x7f060d30;

        public static int dp_434=0x7f060d31;

        public static int dp_435=0x7f060d32;

        public static int dp_436=0x7f060d33;

        public static int dp_437=0x7f060d34;

        public static int dp_438=0x7f060d35;

        public static int dp_439=0x7f060d36;

        public static int dp_44=0x7f060d37;

        public static int dp_440=0x7f060d38;

        public static int dp_441=0x7f060d39;

        public static int dp_442=0x7f060d3a;

        public static int dp_443=0x7f060d3b;

        public static int dp_444=0x7f060d3c;

        public static int dp_445=0x7f060d3d;

        public static int dp_446=0x7f060d3e;

        public static int dp_447=0x7f060d3f;

        public static int dp_448=0x7f060d40;

        public static int dp_449=0x7f060d41;

        public static int dp_45=0x7f060d42;

        public static int dp_450=0x7f060d43;

        public static int dp_451=0x7f060d44;

        public static int dp_452=0x7f060d45;

        public static int dp_453=0x7f060d46;

        public static int dp_454=0x7f060d47;

        public static int dp_455=0x7f060d48;

        public static int dp_456=0x7f060d49;

        public static int dp_457=0x7f060d4a;

        public static int dp_458=0x7f060d4b;

        public static int dp_459=0x7f060d4c;

        public static int dp_46=0x7f060d4d;

        public static int dp_460=0x7f060d4e;

        public static int dp_461=0x7f060d4f;

        public static int dp_462=0x7f060d50;

        public static int dp_463=0x7f060d51;

        public static int dp_464=0x7f060d52;

        public static int dp_465=0x7f060d53;

        public static int dp_466=0x7f060d54;

        public static int dp_467=0x7f060d55;

        public static int dp_468=0x7f060d56;

        public static int dp_469=0x7f060d57;

        public static int dp_47=0x7f060d58;

        public static int dp_470=0x7f060d59;

        public static int dp_471=0x7f060d5a;

        public static int dp_472=0x7f060d5b;

        public static int dp_473=0x7f060d5c;

        public static int dp_474=0x7f060d5d;

        public static int dp_475=0x7f060d5e;

        public static int dp_476=0x7f060d5f;

        public static int dp_477=0x7f060d60;

        public static int dp_478=0x7f060d61;

        public static int dp_479=0x7f060d62;

        public static int dp_48=0x7f060d63;

        public static int dp_480=0x7f060d64;

        public static int dp_481=0x7f060d65;

        public static int dp_482=0x7f060d66;

        public static int dp_483=0x7f060d67;

        public static int dp_484=0x7f060d68;

        public static int dp_485=0x7f060d69;

        public static int dp_486=0x7f060d6a;

        public static int dp_487=0x7f060d6b;

        public static int dp_488=0x7f060d6c;

        public static int dp_489=0x7f060d6d;

        public static int dp_49=0x7f060d6e;

        public static int dp_490=0x7f060d6f;

        public static int dp_491=0x7f060d70;

        public static int dp_492=0x7f060d71;

        public static int dp_493=0x7f060d72;

        public static int dp_494=0x7f060d73;

        public static int dp_495=0x7f060d74;

        public static int dp_496=0x7f060d75;

        public static int dp_497=0x7f060d76;

        public static int dp_498=0x7f060d77;

        public static int dp_499=0x7f060d78;

        public static int dp_5=0x7f060d79;

        public static int dp_50=0x7f060d7a;

        public static int dp_500=0x7f060d7b;

        public static int dp_501=0x7f060d7c;

        public static int dp_502=0x7f060d7d;

        public static int dp_503=0x7f060d7e;

        public static int dp_504=0x7f060d7f;

        public static int dp_505=0x7f060d80;

        public static int dp_506=0x7f060d81;

        public static int dp_507=0x7f060d82;

        public static int dp_508=0x7f060d83;

        public static int dp_509=0x7f060d84;

        public static int dp_51=0x7f060d85;

        public static int dp_510=0x7f060d86;

        public static int dp_511=0x7f060d87;

        public static int dp_512=0x7f060d88;

        public static int dp_513=0x7f060d89;

        public static int dp_514=0x7f060d8a;

        public static int dp_515=0x7f060d8b;

        public static int dp_516=0x7f060d8c;

        public static int dp_517=0x7f060d8d;

        public static int dp_518=0x7f060d8e;

        public static int dp_519=0x7f060d8f;

        public static int dp_52=0x7f060d90;

        public static int dp_520=0x7f060d91;

        public static int dp_521=0x7f060d92;

        public static int dp_522=0x7f060d93;

        public static int dp_523=0x7f060d94;

        public static int dp_524=0x7f060d95;

        public static int dp_525=0x7f060d96;

        public static int dp_526=0x7f060d97;

        public static int dp_527=0x7f060d98;

        public static int dp_528=0x7f060d99;

        public static int dp_529=0x7f060d9a;

        public static int dp_53=0x7f060d9b;

        public static int dp_530=0x7f060d9c;

        public static int dp_531=0x7f060d9d;

        public static int dp_532=0x7f060d9e;

        public static int dp_533=0x7f060d9f;

        public static int dp_534=0x7f060da0;

        public static int dp_535=0x7f060da1;

        public static int dp_536=0x7f060da2;

        public static int dp_537=0x7f060da3;

        public static int dp_538=0x7f060da4;

        public static int dp_539=0x7f060da5;

        public static int dp_54=0x7f060da6;

        public static int dp_540=0x7f060da7;

        public static int dp_541=0x7f060da8;

        public static int dp_542=0x7f060da9;

        public static int dp_543=0x7f060daa;

        public static int dp_544=0x7f060dab;

        public static int dp_545=0x7f060dac;

        public static int dp_546=0x7f060dad;

        public static int dp_547=0x7f060dae;

        public static int dp_548=0x7f060daf;

        public static int dp_549=0x7f060db0;

        public static int dp_55=0x7f060db1;

        public static int dp_550=0x7f060db2;

        public static int dp_551=0x7f060db3;

        public static int dp_552=0x7f060db4;

        public static int dp_553=0x7f060db5;

        public static int dp_554=0x7f060db6;

        public static int dp_555=0x7f060db7;

        public static int dp_556=0x7f060db8;

        public static int dp_557=0x7f060db9;

        public static int dp_558=0x7f060dba;

        public static int dp_559=0x7f060dbb;

        public static int dp_56=0x7f060dbc;

        public static int dp_560=0x7f060dbd;

        public static int dp_561=0x7f060dbe;

        public static int dp_562=0x7f060dbf;

        public static int dp_563=0x7f060dc0;

        public static int dp_564=0x7f060dc1;

        public static int dp_565=0x7f060dc2;

        public static int dp_566=0x7f060dc3;

        public static int dp_567=0x7f060dc4;

        public static int dp_568=0x7f060dc5;

        public static int dp_569=0x7f060dc6;

        public static int dp_57=0x7f060dc7;

        public static int dp_570=0x7f060dc8;

        public static int dp_571=0x7f060dc9;

        public static int dp_572=0x7f060dca;

        public static int dp_573=0x7f060dcb;

        public static int dp_574=0x7f060dcc;

        public static int dp_575=0x7f060dcd;

        public static int dp_576=0x7f060dce;

        public static int dp_577=0x7f060dcf;

        public static int dp_578=0x7f060dd0;

        public static int dp_579=0x7f060dd1;

        public static int dp_58=0x7f060dd2;

        public static int dp_580=0x7f060dd3;

        public static int dp_581=0x7f060dd4;

        public static int dp_582=0x7f060dd5;

        public static int dp_583=0x7f060dd6;

        public static int dp_584=0x7f060dd7;

        public static int dp_585=0x7f060dd8;

        public static int dp_586=0x7f060dd9;

        public static int dp_587=0x7f060dda;

        public static int dp_588=0x7f060ddb;

        public static int dp_589=0x7f060ddc;

        public static int dp_59=0x7f060ddd;

        public static int dp_590=0x7f060dde;

        public static int dp_591=0x7f060ddf;

        public static int dp_592=0x7f060de0;

        public static int dp_593=0x7f060de1;

        public static int dp_594=0x7f060de2;

        public static int dp_595=0x7f060de3;

        public static int dp_596=0x7f060de4;

        public static int dp_597=0x7f060de5;

        public static int dp_598=0x7f060de6;

        public static int dp_599=0x7f060de7;

        public static int dp_6=0x7f060de8;

        public static int dp_60=0x7f060de9;

        public static int dp_600=0x7f060dea;

        public static int dp_601=0x7f060deb;

        public static int dp_602=0x7f060dec;

    }

}

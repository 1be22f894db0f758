package valrara.cms.base.utils

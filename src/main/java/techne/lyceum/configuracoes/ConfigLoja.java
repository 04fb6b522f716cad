/*
 * Settings for the "Loja" group: contact and sender e-mail data, three BigDecimal discount tiers,
 * wait-list e-mail text, reCAPTCHA keys, password-recovery type and validity, per-network share
 * flags, and the home title and description. Each getNome* method returns the raw key of one field
 * so other code can address it by name. The typed getters and setters read and write that same key
 * through getString, getBigDecimal and put. A key literal can appear three times (getNome*,
 * getter, setter), and all copies must agree.
 */
package techne.lyceum.configuracoes;

import java.math.BigDecimal;

public class ConfigLoja extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "Loja";
    }

    public String getNomeGrupoOfertaMenuCursos() {
        return "grupo_oferta_menu_cursos";
    }

    public String getNomeGoogleAnalytics() {
        return "google_analytics";
    }

    /**
     * Returns the key read by getDestinatarioEmailContato. The two contact keys differ only in
     * word order: "destinatario_email_contato" versus "email_destinatario_contato".
     */
    public String getNomeDestinatarioEmailContato() {
        return "destinatario_email_contato";
    }

    /**
     * Breaks the naming pattern: it returns "email_destinatario_contato", the key read by
     * getEmailDestinatarioContato, not a key named email_contato.
     */
    public String getNomeEmailContato() {
        return "email_destinatario_contato";
    }

    public String getNomeRemetenteEmailLoja() {
        return "remetente_email_loja";
    }

    public String getNomeEmailRemetenteLoja() {
        return "email_remetente_loja";
    }

    /**
     * The key for the first of three discount tiers. The tier bounds exist only in the key text
     * (0_29, 30_59, mais_60); nothing here checks them.
     */
    public String getNomeDesconto0a29() {
        return "desconto_0_29";
    }

    public String getNomeDesconto30a59() {
        return "desconto_30_59";
    }

    public String getNomeDescontoMais60() {
        return "desconto_mais_60";
    }

    public String getNomeRemetenteEmailRecuperarSenha() {
        return "remetente_email_recuperar_senha";
    }

    public String getNomeEmailRemetenteRecuperarSenha() {
        return "email_remetente_recuperar_senha";
    }

    public String getNomeEnderecoEspacoAluno() {
        return "endereco_espaco_aluno";
    }

    public String getNomeMotivoDescontoPorData() {
        return "motivo_desconto_por_data";
    }

    /**
     * The key "motivo_desconto_por_voucher"; InscricaoEB keeps its own voucher reason under
     * "motivoDescontoPorVoucher", so the two are distinct strings.
     */
    public String getNomeMotivoDescontoPorVoucher() {
        return "motivo_desconto_por_voucher";
    }

    public String getNomeRemetenteFilaEspera() {
        return "remetente_fila_espera";
    }

    public String getNomeEmailRemetenteFilaEspera() {
        return "email_remetente_fila_espera";
    }

    public String getNomeAssuntoEmailFilaEspera() {
        return "assunto_email_fila_espera";
    }

    public String getNomeMensagemEmailFilaEspera() {
        return "mensagem_email_fila_espera";
    }

    public String getNomeEmailFilaEsperaErro() {
        return "email_fila_espera_erro";
    }

    public String getNomeHabilitarReCaptcha() {
        return "habilitar_recaptcha";
    }

    public String getNomeReCaptchaDataSiteKey() {
        return "recaptcha_datasitekey";
    }

    /**
     * The key under which the reCAPTCHA secret is written with put, like every other string here,
     * next to the site key.
     */
    public String getNomeReCaptchaSecret() {
        return "recaptcha_secret";
    }

    public String getNomeTipoRecuperarSenha() {
        return "tipo_recuperar_senha";
    }

    /**
     * The same key string as in InscricaoEB, but here the value is written as a BigDecimal rather
     * than a String.
     */
    public String getNomeValidadeRecuperarSenha() {
        return "validade_recuperar_senha";
    }

    public String getNomeEnderecoLoja() {
        return "endereco_loja";
    }

    public String getNomePermiteCompartilharFaceBook() {
        return "compartilhar_facebook";
    }

    public String getNomePermiteCompartilharLinkedin() {
        return "compartilhar_linkedin";
    }

    public String getNomePermiteCompartilharTwitter() {
        return "compartilhar_twitter";
    }

    public String getNomePermiteCompartilharYoutube() {
        return "compartilhar_youtube";
    }

    public String getNomePermiteCompartilharGooglePlus() {
        return "compartilhar_google_plus";
    }

    public String getNomeTituloHome() {
        return "titulo_home";
    }

    public String getNomeDescricaoHome() {
        return "descricao_home";
    }

    /**
     * Reads the key returned by getNomeGrupoOfertaMenuCursos; every getter from here down reads
     * the same literal that its getNome* counterpart returns.
     */
    public String getGrupoOfertaMenuCursos() {
        return getString("grupo_oferta_menu_cursos");
    }

    public void setGrupoOfertaMenuCursos(String grupoOfertaMenuCursos) {
        put("grupo_oferta_menu_cursos", grupoOfertaMenuCursos);
    }

    public String getGoogleAnalytics() {
        return getString("google_analytics");
    }

    public void setGoogleAnalytics(String googleAnalytics) {
        put("google_analytics", googleAnalytics);
    }

    public String getDestinatarioEmailContato() {
        return getString("destinatario_email_contato");
    }

    public void setDestinatarioEmailContato(String destinatario_email_contato) {
        put("destinatario_email_contato", destinatario_email_contato);
    }

    public String getEmailDestinatarioContato() {
        return getString("email_destinatario_contato");
    }

    public void setEmailDestinatarioContato(String email_destinatario_contato) {
        put("email_destinatario_contato", email_destinatario_contato);
    }

    /**
     * The sender name and sender address for store e-mails are separate keys,
     * "remetente_email_loja" and "email_remetente_loja". Both are Strings, so swapping them in a
     * caller raises no type error.
     */
    public String getRemetenteEmailLoja() {
        return getString("remetente_email_loja");
    }

    public void setRemetenteEmailLoja(String remetente_email_loja) {
        put("remetente_email_loja", remetente_email_loja);
    }

    public String getEmailRemetenteLoja() {
        return getString("email_remetente_loja");
    }

    public void setEmailRemetenteLoja(String email_remetente_loja) {
        put("email_remetente_loja", email_remetente_loja);
    }

    /**
     * Comes back as a BigDecimal read from the key that getNomeDesconto0a29 returns.
     */
    public BigDecimal getDesconto0a29() {
        return getBigDecimal("desconto_0_29");
    }

    public void setDesconto0a29(BigDecimal desconto_0_29) {
        put("desconto_0_29", desconto_0_29);
    }

    public BigDecimal getDesconto30a59() {
        return getBigDecimal("desconto_30_59");
    }

    /**
     * The name as it stands is setDescont30a59, while the getter is getDesconto30a59, and both use
     * "desconto_30_59"; a search for "setDesconto30a59" will not find this setter.
     */
    public void setDescont30a59(BigDecimal desconto30_59) {
        put("desconto_30_59", desconto30_59);
    }

    public BigDecimal getDescontoMais60() {
        return getBigDecimal("desconto_mais_60");
    }

    public void setDescontoMais60(BigDecimal desconto_mais_60) {
        put("desconto_mais_60", desconto_mais_60);
    }

    public String getRemetenteEmailRecuperarSenha() {
        return getString("remetente_email_recuperar_senha");
    }

    public void setRemetenteEmailRecuperarSenha(String remetente_email_recuperar_senha) {
        put("remetente_email_recuperar_senha", remetente_email_recuperar_senha);
    }

    public String getEmailRemetenteRecuperarSenha() {
        return getString("email_remetente_recuperar_senha");
    }

    public void setEmailRemetenteRecuperarSenha(String email_remetente_recuperar_senha) {
        put("email_remetente_recuperar_senha", email_remetente_recuperar_senha);
    }

    public String getEnderecoEspacoAluno() {
        return getString("endereco_espaco_aluno");
    }

    public void setEnderecoEspacoAluno(String endereco_espaco_aluno) {
        put("endereco_espaco_aluno", endereco_espaco_aluno);
    }

    public String getMotivoDescontoPorData() {
        return getString("motivo_desconto_por_data");
    }

    public void setMotivoDescontoPorData(String motivo_desconto_por_data) {
        put("motivo_desconto_por_data", motivo_desconto_por_data);
    }

    public String getMotivoDescontoPorVoucher() {
        return getString("motivo_desconto_por_voucher");
    }

    public void setMotivoDescontoPorVoucher(String motivo_desconto_por_voucher) {
        put("motivo_desconto_por_voucher", motivo_desconto_por_voucher);
    }

    /**
     * The wait-list e-mail fields (sender name, sender address, subject, message and error
     * address) each have their own key and are read and written as strings.
     */
    public String getRemetenteFilaEspera() {
        return getString("remetente_fila_espera");
    }

    public void setRemetenteFilaEspera(String remetente_fila_espera) {
        put("remetente_fila_espera", remetente_fila_espera);
    }

    public String getEmailRemetenteFilaEspera() {
        return getString("email_remetente_fila_espera");
    }

    public void setEmailRemetenteFilaEspera(String email_remetente_fila_espera) {
        put("email_remetente_fila_espera", email_remetente_fila_espera);
    }

    public String getAssuntoEmailFilaEspera() {
        return getString("assunto_email_fila_espera");
    }

    public void setAssuntoEmailFilaEspera(String assunto_email_fila_espera) {
        put("assunto_email_fila_espera", assunto_email_fila_espera);
    }

    public String getMensagemEmailFilaEspera() {
        return getString("mensagem_email_fila_espera");
    }

    public void setMensagemEmailFilaEspera(String mensagem_email_fila_espera) {
        put("mensagem_email_fila_espera", mensagem_email_fila_espera);
    }

    public String getEmailFilaEsperaErro() {
        return getString("email_fila_espera_erro");
    }

    public void setEmailFilaEsperaErro(String email_fila_espera_erro) {
        put("email_fila_espera_erro", email_fila_espera_erro);
    }

    /**
     * Passes "N" as the second getString argument, the opposite of the "S" used by the
     * IngressoSecretariaGeral flags; the setter stores its argument without sn.
     */
    public String getHabilitarReCaptcha() {
        return getString("habilitar_recaptcha", "N");
    }

    public void setHabilitarReCaptcha(String habilitar_recaptcha) {
        put("habilitar_recaptcha", habilitar_recaptcha);
    }

    public String getReCaptchaDataSiteKey() {
        return getString("recaptcha_datasitekey");
    }

    public void setReCaptchaDataSiteKey(String recaptcha_datasitekey) {
        put("recaptcha_datasitekey", recaptcha_datasitekey);
    }

    public String getReCaptchaSecret() {
        return getString("recaptcha_secret");
    }

    public void setReCaptchaSecret(String recaptcha_secret) {
        put("recaptcha_secret", recaptcha_secret);
    }

    public String getTipoRecuperarSenha() {
        return getString("tipo_recuperar_senha");
    }

    public void setTipoRecuperarSenha(String tipo_recuperar_senha) {
        put("tipo_recuperar_senha", tipo_recuperar_senha);
    }

    /**
     * Read and written as a BigDecimal here, whereas InscricaoEB writes the same key name as a
     * String.
     */
    public BigDecimal getValidadeRecuperarSenha() {
        return getBigDecimal("validade_recuperar_senha");
    }

    public void setValidadeRecuperarSenha(BigDecimal validade_recuperar_senha) {
        put("validade_recuperar_senha", validade_recuperar_senha);
    }

    public String getEnderecoLoja() {
        return getString("endereco_loja");
    }

    public void setEnderecoLoja(String endereco_loja) {
        put("endereco_loja", endereco_loja);
    }

    /**
     * The five share flags are plain Strings read with no second getString argument, unlike
     * getHabilitarReCaptcha.
     */
    public String getPermiteCompartilharFaceBook() {
        return getString("compartilhar_facebook");
    }

    public void setPermiteCompartilharFaceBook(String compartilhar_facebook) {
        put("compartilhar_facebook", compartilhar_facebook);
    }

    public String getPermiteCompartilharLinkedin() {
        return getString("compartilhar_linkedin");
    }

    public void setPermiteCompartilharLinkedin(String compartilhar_linkedin) {
        put("compartilhar_linkedin", compartilhar_linkedin);
    }

    public String getPermiteCompartilharTwitter() {
        return getString("compartilhar_twitter");
    }

    public void setPermiteCompartilharTwitter(String compartilhar_twitter) {
        put("compartilhar_twitter", compartilhar_twitter);
    }

    public String getPermiteCompartilharYoutube() {
        return getString("compartilhar_youtube");
    }

    public void setPermiteCompartilharYoutube(String compartilhar_youtube) {
        put("compartilhar_youtube", compartilhar_youtube);
    }

    public String getPermiteCompartilharGooglePlus() {
        return getString("compartilhar_google_plus");
    }

    public void setPermiteCompartilharGooglePlus(String compartilhar_google_plus) {
        put("compartilhar_google_plus", compartilhar_google_plus);
    }

    /**
     * Uses the snake_case key "descricao_home"; InscricaoEB keeps its home description under
     * "descricaoHome".
     */
    public String getDescricaoHome() {
        return getString("descricao_home");
    }

    public void setDescricaoHome(String descricao_home) {
        put("descricao_home", descricao_home);
    }

    /**
     * The title key, "titulo_home", matches what getNomeTituloHome returns.
     */
    public String getTituloHome() {
        return getString("titulo_home");
    }

    public void setTituloHome(String titulo_home) {
        put("titulo_home", titulo_home);
    }
}

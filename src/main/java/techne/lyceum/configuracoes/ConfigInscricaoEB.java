/*
 * Settings for the "InscricaoEB" group: home page text, sender addresses and names for three kinds
 * of e-mail, password-recovery type and validity, an age check, a voucher discount reason and a
 * flag for showing disciplines. Values are strings read by getString and written by put, except
 * the validity, which is also read through getBigDecimal. The getCampo* methods return the raw
 * keys so other code can name a field. The static getNomeConfig gives the group name without an
 * instance. Every such literal must match the one in its getter and setter.
 */
package techne.lyceum.configuracoes;

import java.math.BigDecimal;

public class ConfigInscricaoEB extends Configuracao {

    @Override
    public String getNomeConfiguracao() {
        return "InscricaoEB";
    }

    /**
     * Must return the same text as getNomeConfiguracao, since both name this group; this one is
     * reached statically, the other through an instance.
     */
    public static String getNomeConfig() {
        return "InscricaoEB";
    }

    public String getCampoEnderecoProcessoSeletivo() {
        return "enderecoProcessoSeletivo";
    }

    public String getCampoTituloHome() {
        return "tituloHome";
    }

    public String getCampoDescricaoHome() {
        return "descricaoHome";
    }

    public String getCampoTipoRecuperarSenha() {
        return "tipoRecuperarSenha";
    }

    /**
     * The only snake_case key in this class, "validade_recuperar_senha"; the other keys are
     * camelCase, so don't derive this one from the pattern.
     */
    public String getCampoNomeValidadeRecuperarSenha() {
        return "validade_recuperar_senha";
    }

    public String getCampoVerificaIdadeAluno() {
        return "verificaIdadeAluno";
    }

    public String getCampoEmailRemetenteRecuperar() {
        return "emailRemetenteRecuperar";
    }

    public String getCampoNomeRemetenteEmailRecuperar() {
        return "nomeRemetenteEmailRecuperar";
    }

    public String getCampoEmailRemetenteConfirmacao() {
        return "emailRemetenteConfirmacao";
    }

    public String getCampoNomeRemetenteEmailConfirmacao() {
        return "nomeRemetenteEmailConfirmacao";
    }

    public String getCampoEmailRemetenteIngresso() {
        return "emailRemetenteIngresso";
    }

    public String getCampoNomeRemetenteEmailIngresso() {
        return "nomeRemetenteEmailIngresso";
    }

    /**
     * The key here is "motivoDescontoPorVoucher", while the Loja group uses
     * "motivo_desconto_por_voucher", so the two groups do not share this key string.
     */
    public String getCampoMotivoDescontoPorVoucher() {
        return "motivoDescontoPorVoucher";
    }

    public String getCampoExibeDisciplinaNaMatricula() {
        return "exibeDisciplinaNaMatricula";
    }

    public String getDescricaoHome() {
        return getString("descricaoHome");
    }

    public void setDescricaoHome(String descricaoHome) {
        put("descricaoHome", descricaoHome);
    }

    public String getEmailRemetenteRecuperar() {
        return getString("emailRemetenteRecuperar");
    }

    public void setEmailRemetenteRecuperar(String emailRemetenteRecuperar) {
        put("emailRemetenteRecuperar", emailRemetenteRecuperar);
    }

    /**
     * The method name orders its words differently from its key, "nomeRemetenteEmailRecuperar";
     * the same swap holds for the confirmation and ingresso pairs.
     */
    public String getNomeEmailRemetenteRecuperar() {
        return getString("nomeRemetenteEmailRecuperar");
    }

    public void setNomeEmailRemetenteRecuperar(String nomeRemetenteEmailRecuperar) {
        put("nomeRemetenteEmailRecuperar", nomeRemetenteEmailRecuperar);
    }

    public void setEmailRemetenteConfirmacao(String emailRemetenteConfirmacao) {
        put("emailRemetenteConfirmacao", emailRemetenteConfirmacao);
    }

    public String getEmailRemetenteConfirmacao() {
        return getString("emailRemetenteConfirmacao");
    }

    public String getNomeEmailRemetenteConfirmacao() {
        return getString("nomeRemetenteEmailConfirmacao");
    }

    public void setNomeEmailRemetenteConfirmacao(String nomeRemetenteEmailConfirmacao) {
        put("nomeRemetenteEmailConfirmacao", nomeRemetenteEmailConfirmacao);
    }

    public String getEnderecoProcessoSeletivo() {
        return getString("enderecoProcessoSeletivo");
    }

    public void setEnderecoProcessoSeletivo(String enderecoProcessoSeletivo) {
        put("enderecoProcessoSeletivo", enderecoProcessoSeletivo);

    }

    /**
     * Reads "tipoRecuperarSenha" although the method name says Recuperacao;
     * getCampoTipoRecuperarSenha returns this same key.
     */
    public String getTipoRecuperacaoSenha() {
        return getString("tipoRecuperarSenha");
    }

    public void setTipoRecuperacaoSenha(String tipoRecuperarSenha) {
        put("tipoRecuperarSenha", tipoRecuperarSenha);
    }

    public String getTituloHome() {
        return getString("tituloHome");
    }

    public void setTituloHome(String tituloHome) {
        put("tituloHome", tituloHome);
    }

    /**
     * Unlike the getCampo* methods, this one reads the stored value as a String instead of
     * returning the key name.
     */
    public String getNomeValidadeRecuperarSenha() {
        return getString("validade_recuperar_senha");
    }

    /**
     * Reads the same key as getNomeValidadeRecuperarSenha, but through getBigDecimal, so the text
     * and the number both come from one entry.
     */
    public BigDecimal getValidadeRecuperarSenha() {
        return getBigDecimal("validade_recuperar_senha");
    }

    /**
     * Takes a String while the matching getter returns BigDecimal; whatever is put here is what
     * both getNomeValidadeRecuperarSenha and getValidadeRecuperarSenha read.
     */
    public void setValidadeRecuperarSenha(String validade_recuperar_senha) {
        put("validade_recuperar_senha", validade_recuperar_senha);
    }

    /**
     * Read with getString and no second argument, and written without sn, unlike the flags in
     * IngressoSecretariaGeral.
     */
    public String getVerificaIdadeAluno() {
        return getString("verificaIdadeAluno");
    }

    public void setVerificaIdadeAluno(String verificaIdadeAluno) {
        put("verificaIdadeAluno", verificaIdadeAluno);
    }

    public String getEmailRemetenteIngresso() {
        return getString("emailRemetenteIngresso");
    }

    public void setEmailRemetenteIngresso(String emailRemetenteIngresso) {
        put("emailRemetenteIngresso", emailRemetenteIngresso);
    }

    public String getNomeEmailRemetenteIngresso() {
        return getString("nomeRemetenteEmailIngresso");
    }

    public void setNomeEmailRemetenteIngresso(String nomeRemetenteEmailIngresso) {
        put("nomeRemetenteEmailIngresso", nomeRemetenteEmailIngresso);
    }

    public String getMotivoDescontoPorVoucher() {
        return getString("motivoDescontoPorVoucher");
    }

    public void setMotivoDescontoPorVoucher(String motivoDescontoPorVoucher) {
        put("motivoDescontoPorVoucher", motivoDescontoPorVoucher);
    }

    /**
     * The key matches the one returned by getCampoExibeDisciplinaNaMatricula; change both
     * together.
     */
    public String getExibeDisciplinaNaMatricula() {
        return getString("exibeDisciplinaNaMatricula");
    }

    public void setExibeDisciplinaNaMatricula(String exibeDisciplinaNaMatricula) {
        put("exibeDisciplinaNaMatricula", exibeDisciplinaNaMatricula);
    }
}

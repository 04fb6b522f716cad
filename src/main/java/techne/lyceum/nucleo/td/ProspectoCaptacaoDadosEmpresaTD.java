/*
 * Holds the registration data of a prospect who signs up as a company, keeping each value in the
 * key-value map inherited from DTOBase rather than in fields. Each setter writes with put under a
 * fixed string key, and the paired getter reads that same key back through getLong, getString or
 * getDate. The key strings, not the method names, are what any code reading the map directly will
 * see, so renaming a key changes the data contract even if the accessors keep their names.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class ProspectoCaptacaoDadosEmpresaTD extends DTOBase {

    public Long getIdProspectoCaptacao() {
        return getLong("id_prospecto_captacao");
    }

    public void setIdProspectoCaptacao(Long idProspectoCaptacao) {
        put("id_prospecto_captacao", idProspectoCaptacao);
    }

    public Long getOfertaDeCurso() {
        return getLong("oferta_de_curso");
    }

    public void setOfertaDeCurso(Long ofertaDeCurso) {
        put("oferta_de_curso", ofertaDeCurso);
    }

    public String getNome() {
        return getString("nome");
    }

    public void setNome(String nome) {
        put("nome", nome);
    }

    /**
     * The key is "e_mail", with an underscore, so the method name and the key differ; any code
     * that fills the map by key must use this spelling.
     */
    public String getEmail() {
        return getString("e_mail");
    }

    public void setEmail(String email) {
        put("e_mail", email);
    }

    public String getEndereco() {
        return getString("endereco");
    }

    public void setEndereco(String endereco) {
        put("endereco", endereco);
    }

    public String getEnderecoNum() {
        return getString("end_num");
    }

    public void setEnderecoNum(String enderecoNum) {
        put("end_num", enderecoNum);
    }

    public String getEnderecoCompl() {
        return getString("end_compl");
    }

    public void setEnderecoCompl(String enderecoCompl) {
        put("end_compl", enderecoCompl);
    }

    /**
     * Unlike the other address keys that start with "end_", the neighborhood is stored under plain
     * "bairro".
     */
    public String getEnderecoBairro() {
        return getString("bairro");
    }

    public void setEnderecoBairro(String bairro) {
        put("bairro", bairro);
    }

    public String getEnderecoMunicipio() {
        return getString("end_municipio");
    }

    public void setEnderecoMunicipio(String enderecoMunicipio) {
        put("end_municipio", enderecoMunicipio);
    }

    public String getCep() {
        return getString("cep");
    }

    public void setCep(String cep) {
        put("cep", cep);
    }

    /**
     * The phone keys "dddFone" and "dddCelular" are camel case while most other keys use
     * underscores; both styles must be kept exactly as written.
     */
    public String getDddFone() {
        return getString("dddFone");
    }

    public void setDddFone(String dddFone) {
        put("dddFone", dddFone);
    }

    public String getFone() {
        return getString("fone");
    }

    public void setFone(String fone) {
        put("fone", fone);
    }

    public String getDddCelular() {
        return getString("dddCelular");
    }

    public void setDddCelular(String dddCelular) {
        put("dddCelular", dddCelular);
    }

    public String getCelular() {
        return getString("celular");
    }

    public void setCelular(String celular) {
        put("celular", celular);
    }

    /**
     * The password and its repetition live under "senha_tac" and "senha_tac_repeticao"; this class
     * only stores both values and never compares them.
     */
    public String getSenha() {
        return getString("senha_tac");
    }

    public void setSenha(String senha) {
        put("senha_tac", senha);
    }

    public String getSenhaRepeticao() {
        return getString("senha_tac_repeticao");
    }

    public void setSenhaRepeticao(String senhaRepeticao) {
        put("senha_tac_repeticao", senhaRepeticao);
    }

    /**
     * The authorization is held as a String, not a Boolean, so callers decide which text values
     * mean yes or no.
     */
    public String getAutorizaEnvioEmail() {
        return getString("autoriza_envio_mail");
    }

    public void setAutorizaEnvioEmail(String autorizaEnvioEmail) {
        put("autoriza_envio_mail", autorizaEnvioEmail);
    }

    public String getSexo() {
        return getString("sexo");
    }

    public void setSexo(String sexo) {
        put("sexo", sexo);
    }

    public String getCpf() {
        return getString("cpf");
    }

    public void setCpf(String cpf) {
        put("cpf", cpf);
    }

    public Date getDataNascimento() {
        return getDate("dt_nasc");
    }

    public void setDataNascimento(Date dt_nasc) {
        put("dt_nasc", dt_nasc);
    }

    public String getCnpj() {
        return getString("cnpj");
    }

    public void setCnpj(String cnpj) {
        put("cnpj", cnpj);
    }

    /**
     * This is another camel-case key; the company name is read from "razaoSocial".
     */
    public String getRazaoSocial() {
        return getString("razaoSocial");
    }

    public void setRazaoSocial(String razaoSocial) {
        put("razaoSocial", razaoSocial);
    }
}

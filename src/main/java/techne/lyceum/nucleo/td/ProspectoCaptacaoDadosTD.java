/*
 * Holds the registration data of an individual prospect in the map inherited from DTOBase, with
 * each setter putting a value under a fixed string key that the paired getter reads back. Besides
 * address and contact fields it carries identity documents (CPF, RG, RNE, passport). Two derived
 * checks read those stored values on every call instead of caching a result:
 * cpfOuPassaporteForamInformados tells whether at least one identifying document is present, and
 * ehEstrangeiro decides foreign status from the passport alone. Both answers therefore change as
 * soon as the setters change the underlying keys.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

import techne.lyceum.util.Validacoes;

public class ProspectoCaptacaoDadosTD extends DTOBase {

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
     * The country is only stored as text; nothing in this class links it to the document checks
     * below.
     */
    public String getEnderecoPais() {
        return getString("endereco_pais");
    }

    public void setEnderecoPais(String enderecoPais) {
        put("endereco_pais", enderecoPais);
    }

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

    public String getRg() {
        return getString("rg");
    }

    public void setRg(String rg) {
        put("rg", rg);
    }

    /**
     * RG and RNE are stored, but neither one counts in the two checks at the end of the class.
     */
    public String getRne() {
        return getString("rne");
    }

    public void setRne(String rne) {
        put("rne", rne);
    }

    public String getPassaporte() {
        return getString("passaporte");
    }

    public void setPassaporte(String passaporte) {
        put("passaporte", passaporte);
    }

    public Date getDataNascimento() {
        return getDate("dt_nasc");
    }

    public void setDataNascimento(Date dt_nasc) {
        put("dt_nasc", dt_nasc);
    }

    /**
     * Returns false only when Validacoes.ehNullOuVazio reports true for both the CPF and the
     * passport, so one filled document is enough. For example, a CPF with digits and a null
     * passport gives true, while both null gives false. RG and RNE are not consulted.
     */
    public Boolean cpfOuPassaporteForamInformados() {
        if (Validacoes.ehNullOuVazio(getCpf()) && Validacoes.ehNullOuVazio(getPassaporte())) {
            return false;
        }
        return true;
    }

    /**
     * Looks only at the passport: any value that Validacoes.ehNullOuVazio does not flag makes the
     * prospect foreign, even when a CPF is also filled. A null passport returns false whatever the
     * other documents hold.
     */
    public Boolean ehEstrangeiro() {
        if (Validacoes.ehNullOuVazio(getPassaporte())) {
            return false;
        }
        return true;
    }
}

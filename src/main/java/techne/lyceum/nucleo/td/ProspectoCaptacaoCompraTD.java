/*
 * Exposes a prospect's purchase record as typed accessors over the key-value store inherited from
 * DTOBase: every setter puts its argument under a fixed snake_case key, and every getter reads
 * that same key back through an inherited typed reader such as getString or getShort. The class
 * declares no fields, so the keys are the real schema, and a getter and setter only form a pair
 * when they use the identical string. The data spans the student, the financial responsible party,
 * contact and address details, card details and the chosen payment plan.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;

public class ProspectoCaptacaoCompraTD extends DTOBase {

	/**
	 * Conversion of whatever object sits under the key into a Long is done by the inherited
	 * getLong, not here.
	 */
	public Long getIdProspectoCaptacao() {
		return getLong("id_prospecto_captacao");
	}
	
	public void setIdProspectoCaptacao(Long idProspectoCaptacao) {
		this.put("id_prospecto_captacao", idProspectoCaptacao);
	}
	
	public String getAluno() {
		return getString("aluno");
	}
	
	public void setAluno(String aluno) {
		this.put("aluno", aluno);
	}
	
	public TipoResponsavelFinanceiroEnum getTipoResponsavel() {
	    // Checks the stored object's runtime class before casting, so a missing key or a value of
	    // another type under tipo_responsavel yields null instead of a ClassCastException.
	    if(this.get("tipo_responsavel") != null && this.get("tipo_responsavel").getClass().isAssignableFrom(TipoResponsavelFinanceiroEnum.class)){
            return (TipoResponsavelFinanceiroEnum)this.get("tipo_responsavel");
    	}else{
    		return null;
    	}
	}
	
	public void setTipoResponsavel(TipoResponsavelFinanceiroEnum tipoResponsavel) {
		this.put("tipo_responsavel", tipoResponsavel);
	}
	
	public String getTitular() {
		return getString("titular");
	}
	
	public void setTitular(String titular) {
		this.put("titular", titular);
	}
	
	public String getCpf() {
		return getString("cpf");
	}
	
	public void setCpf(String cpf) {
		this.put("cpf", cpf);
	}
	
	public String getCnpj() {
		return getString("cnpj");
	}
	
	public void setCnpj(String cnpj) {
		this.put("cnpj", cnpj);
	}
	
	public Date getDtNascimento() {
		return getDate("dt_nascimento");
	}
	
	/**
	 * Writes the dt_nascimento key that getDtNascimento reads; under JavaBeans naming the two
	 * still count as separate properties, dtNasc and dtNascimento.
	 */
	public void setDtNasc(Date dtNascimento) {
		this.put("dt_nascimento", dtNascimento);
	}
	
	public String getSexo() {
		return getString("sexo");
	}
	
	public void setSexo(String sexo) {
		this.put("sexo", sexo);
	}
	
	public String getDddFone() {
		return getString("ddd_fone");
	}
	
	public void setDddFone(String dddFone) {
		this.put("ddd_fone", dddFone);
	}
	
	public String getFone() {
		return getString("fone");
	}
	
	public void setFone(String fone) {
		this.put("fone", fone);
	}
	
	public String getDddCelular() {
		return getString("ddd_celular");
	}
	
	public void setDddCelular(String dddCelular) {
		this.put("ddd_celular", dddCelular);
	}
	
	public String getCelular() {
		return getString("celular");
	}
	
	public void setCelular(String celular) {
		this.put("celular", celular);
	}
	
	public String getEmail() {
		return getString("email");
	}
	
	public void setEmail(String email) {
		this.put("email", email);
	}
	
	public String getEnderecoMunicipio() {
		return getString("endereco_municipio");
	}
	
	public void setEnderecoMunicipio(String enderecoMunicipio) {
		this.put("endereco_municipio", enderecoMunicipio);
	}
	
	public String getEndereco() {
		return getString("endereco");
	}
	
	public void setEndereco(String endereco) {
		this.put("endereco", endereco);
	}
	
	public String getEnderecoNum() {
		return getString("endereco_num");
	}
	
	public void setEnderecoNum(String enderecoNum) {
		this.put("endereco_num", enderecoNum);
	}
	
	public String getEnderecoCompl() {
		return getString("endereco_compl");
	}
	
	public void setEnderecoCompl(String enderecoCompl) {
		this.put("endereco_compl", enderecoCompl);
	}
	
	public String getEnderecoBairro() {
		return getString("endereco_bairro");
	}
	
	public void setEnderecoBairro(String enderecoBairro) {
		this.put("endereco_bairro", enderecoBairro);
	}
	
	public String getCep() {
		return getString("cep");
	}
	
	public void setCep(String cep) {
		this.put("cep", cep);
	}
	
	public String getVoucher() {
		return getString("voucher");
	}
	
	public void setVoucher(String voucher) {
		this.put("voucher", voucher);
	}
	
	/**
	 * Kept as a String, not a Boolean; no conversion happens here, so callers must agree on the
	 * values stored.
	 */
	public String getContratoAceito() {
		return getString("contrato_aceito");
	}
	
	public void setContratoAceito(String contratoAceito) {
		this.put("contrato_aceito", contratoAceito);
	}
	
	/**
	 * Uses its own parcelas_cartao key, independent of num_parcelas read by getNumParcelas;
	 * setting one leaves the other untouched.
	 */
	public Integer getParcelasCartao() {
		return getInteger("parcelas_cartao");
	}
	
	public void setParcelasCartao(Integer parcelasCartao) {
		this.put("parcelas_cartao", parcelasCartao);
	}
	
	public String getBandeiraCartao() {
		return getString("bandeira_cartao");
	}
	
	public void setBandeiraCartao(String bandeiraCartao) {
		this.put("bandeira_cartao", bandeiraCartao);
	}
	
	public String getNumeroCartao() {
		return getString("numero_cartao");
	}
	
	public void setNumeroCartao(String numeroCartao) {
		this.put("numero_cartao", numeroCartao);
	}
	
	public String getTitularCartao() {
		return getString("titular_cartao");
	}
	
	public void setTitularCartao(String titularCartao) {
		this.put("titular_cartao", titularCartao);
	}
	
	/**
	 * Stored as a Byte with no range check, so a month such as 13 is put exactly as given.
	 */
	public Byte getMesValidadeCartao() {
		return getByte("mes_validade_cartao");
	}
	
	public void setMesValidadeCartao(Byte mesValidadeCartao) {
		this.put("mes_validade_cartao", mesValidadeCartao);
	}
	
	/**
	 * The year is a Short under a key separate from the month; nothing here combines or validates
	 * the two.
	 */
	public Short getAnoValidadeCartao() {
		return getShort("ano_validade_cartao");
	}
	
	public void setAnoValidadeCartao(Short anoValidadeCartao) {
		this.put("ano_validade_cartao", anoValidadeCartao);
	}
	
	public String getCodSegurancaCartao() {
		return getString("cod_seguranca_cartao");
	}
	
	public void setCodSegurancaCartao(String codSegurancaCartao) {
		this.put("cod_seguranca_cartao", codSegurancaCartao);
	}
	
	/**
	 * plano_padrao and codigo_plano are distinct keys, so a caller setting one does not change
	 * what the other getter returns.
	 */
	public String getPlanoPadrao() {
		return getString("plano_padrao");
	}
	
	public void setPlanoPadrao(String planoPadrao) {
		this.put("plano_padrao", planoPadrao);
	}
	
	public String getCodigoPlano() {
		return getString("codigo_plano");
	}
	
	public void setCodigoPlano(String codigoPlano) {
		this.put("codigo_plano", codigoPlano);
	}
	
	/**
	 * Read through the inherited getShort, so what a missing key returns is decided by the base
	 * class.
	 */
	public Short getNumParcelas() {
		return getShort("num_parcelas");
	}
	
	public void setNumParcelas(Short numParcelas) {
		this.put("num_parcelas", numParcelas);
	}
	
	public String getFormaPagamento() {
		return getString("forma_pagamento");
	}
	
	public void setFormaPagamento(String formaPagamento) {
		this.put("forma_pagamento", formaPagamento);
	}
	
	/**
	 * State and municipal registrations sit under separate keys, and neither is checked against
	 * cpf or cnpj.
	 */
	public String getInscrEstadual() {
		return getString("inscr_estadual");
	}
	
	public void setInscrEstadual(String inscrEstadual) {
		this.put("inscr_estadual", inscrEstadual);
	}
	
	public String getInscrMunicipal() {
		return getString("inscr_municipal");
	}
	
	public void setInscrMunicipal(String inscrMunicipal) {
		this.put("inscr_municipal", inscrMunicipal);
	}
	
}

/*
 * Holds the data gathered when a candidate enrolls: contest and candidate codes, personal details,
 * the financial guardian's identity, bank account and address, the chosen offer and payment plan,
 * and card details. It is a plain mutable bean with no logic. Each field is protected and has one
 * getter and one setter that read or write it directly. Nothing is derived or checked, so callers
 * fill it in any order and read back exactly what was set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class DadosIngressoCandidatoTD {

	/**
	 * The contest code and candidate code are kept as free-form Strings, so they keep any leading
	 * zeros or letters.
	 */
	protected String			codigoConcurso;
	protected String 			codigoCandidato;
	
	/**
	 * This is a primitive boolean, so an instance that was never set reads as false rather than
	 * null. The financial guardian code beside it is a Long, which stays null until assigned.
	 */
	protected boolean 			ehEnsinoBasico;
	protected Long 				codigoResponsavelFinanceiroEB;
	
	/**
	 * Holds the financial guardian's identity. The CPF, CNPJ and state and municipal registration
	 * fields are all separate Strings, and nothing here requires one or forbids having both.
	 */
	protected String 			titularRespFinan;
	protected String 			cpfRespFinan;
	protected String 			cnpjRespFinan;
	protected String 			inscrEstadualRespFinan;
	protected String			inscrMunicipalRespFinan;
	/**
	 * The bank code is a boxed Short, so it is null when unset and holds at most 32767. Unlike the
	 * String fields around it, it does not keep leading zeros.
	 */
	protected Short 			bancoRespFinan;
	protected String			agenciaRespFinan;
	/**
	 * Each check digit is stored apart from its agency or account number. The caller joins them
	 * when it needs the full value.
	 */
	protected String 			dvAgenciaRespFinan;
	protected String			contaBancoRespFinan;
	protected String 			dvContaRespFinan;
	
	protected String 			email;
	protected String			sexo;
	/**
	 * The getter for this Date, and for rgDtExpedicao, returns the stored instance itself. A
	 * caller who mutates the returned Date therefore changes this object's state too.
	 */
	protected Date				dtNascimento;
	protected String			paisEndereco;
	protected String			paisNascimento;
	protected Date				rgDtExpedicao;
	protected String 			rgTipo;
	protected String 			rgNum;
	protected String 			rgEmissor;
	protected String 			rgUf;
	protected String 			estadoCivil;
	/**
	 * These flag-like values are Strings rather than booleans, so the bean accepts any text and
	 * null. The meaning of each value is decided by whoever reads it.
	 */
	protected String			dividaBiblioteca;
	protected String 			autorizaEnvioEmail;
	protected String 			tipoRespFinan;
	
	/**
	 * Holds the financial guardian's billing address. It is set field by field, with no check that
	 * the parts agree.
	 */
	protected String 			boletoUnicoRespFinan;
	protected String			enderecoRespFinan;
	protected String			numeroEnderecoRespFinan;
	protected String 			complementoEnderecoRespFinan;
	protected String			bairroRespFinan;
	/**
	 * The code and nomeMunicipioRespFinan below are independent fields. Setting one leaves the
	 * other unchanged, so callers must keep them consistent.
	 */
	protected String 			municipioRespFinan; // código do município
	protected String			cepRespFinan;
	protected String			estadoRespFinan;
	protected String			nomeMunicipioRespFinan;
	
	/**
	 * The chosen offer option is a BigDecimal, so it is null until set. It keeps whatever scale
	 * the caller passes.
	 */
	protected BigDecimal        opcaoOfertaEscolhida;
	protected String            voucher;
	protected String 			tipoPagamento; 
	protected String 			planoEscolhido;
	
	/**
	 * Holds the card payment details exactly as received. No formatting, masking or length checks
	 * are applied in the getters or setters.
	 */
	protected String 			titularCartao;
	/**
	 * Boxed Integer, so null means no instalment count was given, as opposed to zero.
	 */
	protected Integer 			parcelasCartao;
	/**
	 * The expiry year is a Short and the month a Byte. The Byte type limits the month to
	 * -128..127, but nothing restricts it to 1..12.
	 */
	protected Short 			anoValidadeCartao;
	protected Byte 				mesValidadeCartao;
	protected String 			bandeiraCartao;
	protected String 			numeroCartao;
	protected String 			codSegurancaCartao;
	
	/**
	 * Every accessor from here on reads or writes its field without validation. null and empty
	 * strings are stored as given.
	 */
	public String getCodigoConcurso() {
		return codigoConcurso;
	}
	public void setCodigoConcurso(String codigoConcurso) {
		this.codigoConcurso = codigoConcurso;
	}
	public String getCodigoCandidato() {
		return codigoCandidato;
	}
	public void setCodigoCandidato(String codigoCandidato) {
		this.codigoCandidato = codigoCandidato;
	}
	/**
	 * Follows the JavaBeans "is" prefix for a boolean, so the property name seen by bean tools is
	 * ehEnsinoBasico.
	 */
	public boolean isEhEnsinoBasico() {
		return ehEnsinoBasico;
	}
	public void setEhEnsinoBasico(boolean ehEnsinoBasico) {
		this.ehEnsinoBasico = ehEnsinoBasico;
	}
	public Long getCodigoResponsavelFinanceiroEB() {
		return codigoResponsavelFinanceiroEB;
	}
	public void setCodigoResponsavelFinanceiroEB(Long codigoResponsavelFinanceiroEB) {
		this.codigoResponsavelFinanceiroEB = codigoResponsavelFinanceiroEB;
	}
	public String getTitularRespFinan() {
		return titularRespFinan;
	}
	public void setTitularRespFinan(String titularRespFinan) {
		this.titularRespFinan = titularRespFinan;
	}
	public String getCpfRespFinan() {
		return cpfRespFinan;
	}
	public void setCpfRespFinan(String cpfRespFinan) {
		this.cpfRespFinan = cpfRespFinan;
	}
	public String getCnpjRespFinan() {
		return cnpjRespFinan;
	}
	public void setCnpjRespFinan(String cnpjRespFinan) {
		this.cnpjRespFinan = cnpjRespFinan;
	}
	public String getInscrEstadualRespFinan() {
		return inscrEstadualRespFinan;
	}
	public void setInscrEstadualRespFinan(String inscrEstadualRespFinan) {
		this.inscrEstadualRespFinan = inscrEstadualRespFinan;
	}
	public String getInscrMunicipalRespFinan() {
		return inscrMunicipalRespFinan;
	}
	public void setInscrMunicipalRespFinan(String inscrMunicipalRespFinan) {
		this.inscrMunicipalRespFinan = inscrMunicipalRespFinan;
	}
	public Short getBancoRespFinan() {
		return bancoRespFinan;
	}
	public void setBancoRespFinan(Short bancoRespFinan) {
		this.bancoRespFinan = bancoRespFinan;
	}
	public String getAgenciaRespFinan() {
		return agenciaRespFinan;
	}
	public void setAgenciaRespFinan(String agenciaRespFinan) {
		this.agenciaRespFinan = agenciaRespFinan;
	}
	public String getDvAgenciaRespFinan() {
		return dvAgenciaRespFinan;
	}
	public void setDvAgenciaRespFinan(String dvAgenciaRespFinan) {
		this.dvAgenciaRespFinan = dvAgenciaRespFinan;
	}
	public String getContaBancoRespFinan() {
		return contaBancoRespFinan;
	}
	public void setContaBancoRespFinan(String contaBancoRespFinan) {
		this.contaBancoRespFinan = contaBancoRespFinan;
	}
	public String getDvContaRespFinan() {
		return dvContaRespFinan;
	}
	public void setDvContaRespFinan(String dvContaRespFinan) {
		this.dvContaRespFinan = dvContaRespFinan;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSexo() {
		return sexo;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	public Date getDtNascimento() {
		return dtNascimento;
	}
	public void setDtNascimento(Date dtNascimento) {
		this.dtNascimento = dtNascimento;
	}
	public String getPaisEndereco() {
		return paisEndereco;
	}
	public void setPaisEndereco(String paisEndereco) {
		this.paisEndereco = paisEndereco;
	}
	public String getPaisNascimento() {
		return paisNascimento;
	}
	public void setPaisNascimento(String paisNascimento) {
		this.paisNascimento = paisNascimento;
	}
	public Date getRgDtExpedicao() {
		return rgDtExpedicao;
	}
	public void setRgDtExpedicao(Date rgDtExpedicao) {
		this.rgDtExpedicao = rgDtExpedicao;
	}
	public String getRgTipo() {
		return rgTipo;
	}
	public void setRgTipo(String rgTipo) {
		this.rgTipo = rgTipo;
	}
	public String getRgNum() {
		return rgNum;
	}
	public void setRgNum(String rgNum) {
		this.rgNum = rgNum;
	}
	public String getRgEmissor() {
		return rgEmissor;
	}
	public void setRgEmissor(String rgEmissor) {
		this.rgEmissor = rgEmissor;
	}
	public String getRgUf() {
		return rgUf;
	}
	public void setRgUf(String rgUf) {
		this.rgUf = rgUf;
	}
	public String getEstadoCivil() {
		return estadoCivil;
	}
	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}
	public String getDividaBiblioteca() {
		return dividaBiblioteca;
	}
	public void setDividaBiblioteca(String dividaBiblioteca) {
		this.dividaBiblioteca = dividaBiblioteca;
	}
	public String getAutorizaEnvioEmail() {
		return autorizaEnvioEmail;
	}
	public void setAutorizaEnvioEmail(String autorizaEnvioEmail) {
		this.autorizaEnvioEmail = autorizaEnvioEmail;
	}
	public String getTipoRespFinan() {
		return tipoRespFinan;
	}
	public void setTipoRespFinan(String tipoRespFinan) {
		this.tipoRespFinan = tipoRespFinan;
	}
	public String getBoletoUnicoRespFinan() {
		return boletoUnicoRespFinan;
	}
	public void setBoletoUnicoRespFinan(String boletoUnicoRespFinan) {
		this.boletoUnicoRespFinan = boletoUnicoRespFinan;
	}
	public String getEnderecoRespFinan() {
		return enderecoRespFinan;
	}
	public void setEnderecoRespFinan(String enderecoRespFinan) {
		this.enderecoRespFinan = enderecoRespFinan;
	}
	public String getNumeroEnderecoRespFinan() {
		return numeroEnderecoRespFinan;
	}
	public void setNumeroEnderecoRespFinan(String numeroEnderecoRespFinan) {
		this.numeroEnderecoRespFinan = numeroEnderecoRespFinan;
	}
	public String getComplementoEnderecoRespFinan() {
		return complementoEnderecoRespFinan;
	}
	public void setComplementoEnderecoRespFinan(String complementoEnderecoRespFinan) {
		this.complementoEnderecoRespFinan = complementoEnderecoRespFinan;
	}
	public String getBairroRespFinan() {
		return bairroRespFinan;
	}
	public void setBairroRespFinan(String bairroRespFinan) {
		this.bairroRespFinan = bairroRespFinan;
	}
	public String getMunicipioRespFinan() {
		return municipioRespFinan;
	}
	public void setMunicipioRespFinan(String municipioRespFinan) {
		this.municipioRespFinan = municipioRespFinan;
	}
	public String getCepRespFinan() {
		return cepRespFinan;
	}
	public void setCepRespFinan(String cepRespFinan) {
		this.cepRespFinan = cepRespFinan;
	}
	public String getEstadoRespFinan() {
		return estadoRespFinan;
	}
	public void setEstadoRespFinan(String estadoRespFinan) {
		this.estadoRespFinan = estadoRespFinan;
	}
	public String getNomeMunicipioRespFinan() {
		return nomeMunicipioRespFinan;
	}
	public void setNomeMunicipioRespFinan(String nomeMunicipioRespFinan) {
		this.nomeMunicipioRespFinan = nomeMunicipioRespFinan;
	}
	public BigDecimal getOpcaoOfertaEscolhida() {
		return opcaoOfertaEscolhida;
	}
	public void setOpcaoOfertaEscolhida(BigDecimal opcaoOfertaEscolhida) {
		this.opcaoOfertaEscolhida = opcaoOfertaEscolhida;
	}
	public String getVoucher() {
		return voucher;
	}
	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}
	public String getTipoPagamento() {
		return tipoPagamento;
	}
	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}
	public String getPlanoEscolhido() {
		return planoEscolhido;
	}
	public void setPlanoEscolhido(String planoEscolhido) {
		this.planoEscolhido = planoEscolhido;
	}
	public String getTitularCartao() {
		return titularCartao;
	}
	public void setTitularCartao(String titularCartao) {
		this.titularCartao = titularCartao;
	}
	public Integer getParcelasCartao() {
		return parcelasCartao;
	}
	public void setParcelasCartao(Integer parcelasCartao) {
		this.parcelasCartao = parcelasCartao;
	}
	public Short getAnoValidadeCartao() {
		return anoValidadeCartao;
	}
	public void setAnoValidadeCartao(Short anoValidadeCartao) {
		this.anoValidadeCartao = anoValidadeCartao;
	}
	public Byte getMesValidadeCartao() {
		return mesValidadeCartao;
	}
	public void setMesValidadeCartao(Byte mesValidadeCartao) {
		this.mesValidadeCartao = mesValidadeCartao;
	}
	public String getBandeiraCartao() {
		return bandeiraCartao;
	}
	public void setBandeiraCartao(String bandeiraCartao) {
		this.bandeiraCartao = bandeiraCartao;
	}
	public String getNumeroCartao() {
		return numeroCartao;
	}
	public void setNumeroCartao(String numeroCartao) {
		this.numeroCartao = numeroCartao;
	}
	public String getCodSegurancaCartao() {
		return codSegurancaCartao;
	}
	public void setCodSegurancaCartao(String codSegurancaCartao) {
		this.codSegurancaCartao = codSegurancaCartao;
	}
	
	
}

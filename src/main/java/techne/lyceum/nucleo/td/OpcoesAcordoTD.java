/*
 * Holds one set of agreement options as a mutable, serializable value object. Callers either pass
 * every value to the full constructor or start from the no-argument constructor and fill fields
 * through the setters, then read them back through the getters. No method validates, converts or
 * relates fields: each setter and getter only moves a reference, so ranges, date order and
 * minimum/maximum consistency are left to callers. Every field is a wrapper or reference type, so
 * any field can be null, and the no-argument constructor leaves all of them null. toString renders
 * the values as labelled multi-line text for logs.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives the version from the class
 * shape; adding, removing or retyping a field changes it, and streams written under the old shape
 * then fail with InvalidClassException. equals and hashCode are not overridden, so two instances
 * holding identical values are still unequal and collections compare them by identity.
 */
public class OpcoesAcordoTD implements Serializable{
	
	/** Opções de Acordo Fields **/
	
	private Long opcaoAcordo;
	
	/**
	 * Short, so the largest year it can hold is 32767, and null means the year was never set.
	 */
	private Short ano;
	
	/**
	 * Byte, range -128 to 127; auto-unboxing a null periodo into a byte throws
	 * NullPointerException.
	 */
	private Byte periodo;
	
	/**
	 * Keeps the caller's Date instance itself, so a later setTime on that Date changes this object
	 * too; nothing checks it against dtFim.
	 */
	private Date dtInicio;
	
	private Date dtFim;
	
	private String grupoEncargo;
	
	private String grupoDesconto;
	
	/**
	 * Boolean rather than boolean, so this and every other Boolean field has three states: true,
	 * false and null. Writing if (getGeraBoleto()) throws NullPointerException when the field was
	 * never set, while Boolean.TRUE.equals(getGeraBoleto()) treats null as false.
	 */
	private Boolean geraBoleto;
	
	private Short banco;
	
	private String agencia;
	
	private String contaBanco;
	
	private String carteira;
	
	private String convenio;
	
	private String codigoLanc;
	
	private Boolean acNaoVencidas;
	
	/**
	 * A Short count with no bound enforced here: zero or negative values are stored as given.
	 */
	private Short acDiasPrimVenc;
	
	/**
	 * acInicioVencimento and acFimVencimento are independent Date references like dtInicio and
	 * dtFim; nothing orders them or ties them to acDiasPrimVenc.
	 */
	private Date acInicioVencimento;
	
	private Date acFimVencimento;
	
	/**
	 * BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal while compareTo
	 * returns 0; compare this field with acValorMinimo through compareTo. Nothing here enforces
	 * acValorMinimo <= acValorMaximo.
	 */
	private BigDecimal acValorMaximo;
	
	private BigDecimal acValorMinimo;

	private String instrucoes;
	
	private Boolean efetivaAcordo;
	
	private Boolean acChequeSemFundo;
	
	private Boolean acTodasCobrancas;
	
	private Boolean encProg;
	
	private Boolean parcIguais;

	private String tipoCalculo;
	
	/**
	 * Stored independently of tipoCalculo; no method in this class reads tipoCalculo, so whatever
	 * value callers place here is returned unchanged.
	 */
	private BigDecimal valorEnc;
	
	private Boolean cobMensalidade;
	
	private Boolean cobServico;
	
	private Boolean cobAcordo;
	
	private Boolean cobCheque;
	
	private Boolean cobOutros;
	
	private Boolean emiteSemAceite;
	
	private Boolean bloqueiaMatricula;
	
	private Boolean usaPreAcordo;
	
	/**
	 * Same scale rule as acValorMaximo: test amounts with compareTo rather than equals.
	 */
	private BigDecimal acValorMinimoParcela;
	
	private String respFinanceiro;
	
	private Boolean existeDocumentoAcordo;
	
	public OpcoesAcordoTD() {}
	
	/**
	 * Arguments are assigned strictly by position, and many neighbours share a type (runs of
	 * Boolean, String, Date), so swapping two of them still compiles and silently fills the wrong
	 * fields. The parameter emiteSemeAceite is the one that fills emiteSemAceite.
	 */
	public OpcoesAcordoTD(Long opcaoAcordo, Short ano, Byte periodo,Date dtInicio, Date dtFim, String grupoEncargo, String grupoDesconto, Boolean geraBoleto, Short banco, String agencia, String contaBanco, String carteira, String convenio, String codigoLanc, Boolean acNaoVencidas, Short acDiasPrimVenc, Date acInicioVencimento, Date acFimVencimento, BigDecimal acValorMaximo, BigDecimal acValorMinimo, String instrucoes,Boolean efetivaAcordo,Boolean acChequeSemFundo, Boolean acTodasCobrancas, Boolean encProg, Boolean parcIguais, String tipoCalculo, BigDecimal valorEnc,Boolean cobMensalidade, Boolean cobServico, Boolean cobAcordo, Boolean cobCheque, Boolean cobOutros, Boolean emiteSemeAceite, Boolean bloqueiaMatricula,Boolean usaPreAcordo,BigDecimal acValorMinimoParcela,String respFinanceiro,Boolean existeDocumentoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
		this.ano = ano;
		this.periodo = periodo;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.grupoEncargo = grupoEncargo;
		this.grupoDesconto = grupoDesconto;
		this.geraBoleto = geraBoleto;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.carteira = carteira; 
		this.convenio = convenio;
		this.codigoLanc = codigoLanc;
		this.acNaoVencidas = acNaoVencidas;
		this.acDiasPrimVenc = acDiasPrimVenc;
		this.acInicioVencimento = acInicioVencimento;
		this.acFimVencimento = acFimVencimento;
		this.acValorMaximo = acValorMaximo;
		this.acValorMinimo = acValorMinimo;
		this.instrucoes = instrucoes;
		this.efetivaAcordo = efetivaAcordo;
		this.acChequeSemFundo = acChequeSemFundo;
		this.acTodasCobrancas = acTodasCobrancas;
		this.encProg = encProg;
		this.parcIguais = parcIguais;
		this.tipoCalculo = tipoCalculo;
		this.valorEnc = valorEnc;
		this.cobMensalidade = cobMensalidade;
		this.cobServico = cobServico;
		this.cobAcordo = cobAcordo;
		this.cobCheque = cobCheque;
		this.cobOutros = cobOutros;
		this.emiteSemAceite = emiteSemeAceite;
		this.bloqueiaMatricula = bloqueiaMatricula;
		this.usaPreAcordo = usaPreAcordo;
		this.acValorMinimoParcela = acValorMinimoParcela;
		this.respFinanceiro = respFinanceiro;
		this.existeDocumentoAcordo = existeDocumentoAcordo; 
	}
	
	
	/** Opções de Acordo Getters and Setters **/
	
	public Long getOpcaoAcordo() {
		return opcaoAcordo;
	}

	public void setOpcaoAcordo(Long opcaoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
	}

	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}
	
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates the returned object edits this
	 * instance's state.
	 */
	public Date getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	public String getGrupoEncargo() {
		return grupoEncargo;
	}

	public void setGrupoEncargo(String grupoEncargo) {
		this.grupoEncargo = grupoEncargo;
	}

	public String getGrupoDesconto() {
		return grupoDesconto;
	}

	public void setGrupoDesconto(String grupoDesconto) {
		this.grupoDesconto = grupoDesconto;
	}

	public Boolean getGeraBoleto() {
		return geraBoleto;
	}

	public void setGeraBoleto(Boolean geraBoleto) {
		this.geraBoleto = geraBoleto;
	}

	public Short getBanco() {
		return banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getContaBanco() {
		return contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	public String getCarteira() {
		return carteira;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getCodigoLanc() {
		return codigoLanc;
	}

	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}

	public Boolean getAcNaoVencidas() {
		return acNaoVencidas;
	}

	public void setAcNaoVencidas(Boolean acNaoVencidas) {
		this.acNaoVencidas = acNaoVencidas;
	}
	
	public Short getAcDiasPrimVenc() {
		return acDiasPrimVenc;
	}

	public void setAcDiasPrimVenc(Short acDiasPrimVenc) {
		this.acDiasPrimVenc = acDiasPrimVenc;
	}

	public Date getAcInicioVencimento() {
		return acInicioVencimento;
	}

	public void setAcInicioVencimento(Date acInicioVencimento) {
		this.acInicioVencimento = acInicioVencimento;
	}

	public Date getAcFimVencimento() {
		return acFimVencimento;
	}

	public void setAcFimVencimento(Date acFimVencimento) {
		this.acFimVencimento = acFimVencimento;
	}

	public BigDecimal getAcValorMaximo() {
		return acValorMaximo;
	}

	public void setAcValorMaximo(BigDecimal acValorMaximo) {
		this.acValorMaximo = acValorMaximo;
	}

	public BigDecimal getAcValorMinimo() {
		return acValorMinimo;
	}

	public void setAcValorMinimo(BigDecimal acValorMinimo) {
		this.acValorMinimo = acValorMinimo;
	}

	public String getInstrucoes() {
		return instrucoes;
	}

	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}
	
	public Boolean getEfetivaAcordo() {
		return efetivaAcordo;
	}

	public void setEfetivaAcordo(Boolean efetivaAcordo) {
		this.efetivaAcordo = efetivaAcordo;
	}

	public Boolean getAcChequeSemFundo() {
		return acChequeSemFundo;
	}

	public void setAcChequeSemFundo(Boolean acChequeSemFundo) {
		this.acChequeSemFundo = acChequeSemFundo;
	}

	public Boolean getAcTodasCobrancas() {
		return acTodasCobrancas;
	}

	public void setAcTodasCobrancas(Boolean acTodasCobrancas) {
		this.acTodasCobrancas = acTodasCobrancas;
	}
	
	public Boolean getEncProg() {
		return encProg;
	}

	public void setEncProg(Boolean encProg) {
		this.encProg = encProg;
	}
	
	public Boolean getParcIguais() {
		return parcIguais;
	}

	public void setParcIguais(Boolean parcIguais) {
		this.parcIguais = parcIguais;
	}

	public String getTipoCalculo() {
		return tipoCalculo;
	}

	public void setTipoCalculo(String tipoCalculo) {
		this.tipoCalculo = tipoCalculo;
	}
	
	public BigDecimal getValorEnc() {
		return valorEnc;
	}

	public void setValorEnc(BigDecimal valorEnc) {
		this.valorEnc = valorEnc;
	}

	public Boolean getCobMensalidade() {
		return cobMensalidade;
	}

	public void setCobMensalidade(Boolean cobMensalidade) {
		this.cobMensalidade = cobMensalidade;
	}

	public Boolean getCobServico() {
		return cobServico;
	}

	public void setCobServico(Boolean cobServico) {
		this.cobServico = cobServico;
	}

	public Boolean getCobAcordo() {
		return cobAcordo;
	}

	public void setCobAcordo(Boolean cobAcordo) {
		this.cobAcordo = cobAcordo;
	}
	
	public Boolean getCobCheque() {
		return cobCheque;
	}

	public void setCobCheque(Boolean cobCheque) {
		this.cobCheque = cobCheque;
	}
	
	public Boolean getCobOutros() {
		return cobOutros;
	}

	public void setCobOutros(Boolean cobOutros) {
		this.cobOutros = cobOutros;
	}

	public Boolean getEmiteSemAceite() {
		return emiteSemAceite;
	}

	public void setEmiteSemAceite(Boolean emiteSemAceite) {
		this.emiteSemAceite = emiteSemAceite;
	}
	
	public Boolean getBloqueiaMatricula() {
		return bloqueiaMatricula;
	}

	public void setBloqueiaMatricula(Boolean bloqueiaMatricula) {
		this.bloqueiaMatricula = bloqueiaMatricula;
	}
	
	public Boolean getUsaPreAcordo() {
		return usaPreAcordo;
	}

	public void setUsaPreAcordo(Boolean usaPreAcordo) {
		this.usaPreAcordo = usaPreAcordo;
	}

	public BigDecimal getAcValorMinimoParcela() {
		return acValorMinimoParcela;
	}

	public void setAcValorMinimoParcela(BigDecimal acValorMinimoParcela) {
		this.acValorMinimoParcela = acValorMinimoParcela;
	}
	
	public String getRespFinanceiro() {
		return respFinanceiro;
	}

	public void setRespFinanceiro(String respFinanceiro) {
		this.respFinanceiro = respFinanceiro;
	}
	
	public Boolean getExisteDocumentoAcordo() {
		return existeDocumentoAcordo;
	}

	public void setExisteDocumentoAcordo(Boolean existeDocumentoAcordo) {
		this.existeDocumentoAcordo = existeDocumentoAcordo;
	}


	/**
	 * Each value goes through StringBuilder.append(Object), so a null field prints as the word
	 * null; for example, an unset banco yields the line "(Short) banco = null". Dates print
	 * through Date.toString in the JVM's default time zone. The text opens with a newline and
	 * closes with a line of equals signs, which keeps consecutive dumps apart in a log.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("\n|OpcoesAcordoTD|")
				.append("\n(Long) opcaoAcordo = ").append(this.opcaoAcordo)
				.append("\n(Short) ano = ").append(this.ano)
				.append("\n(Short) periodo = ").append(this.periodo)
				.append("\n(Date) dtInicio = ").append(this.dtInicio)
				.append("\n(Date) dtFim = ").append(this.dtFim)
				.append("\n(String) grupoEncargo = ").append(this.grupoEncargo)
				.append("\n(String) grupoDesconto = ").append(this.grupoDesconto)
				.append("\n(Boolean) geraBoleto = ").append(this.geraBoleto)
				.append("\n(Short) banco = ").append(this.banco)
				.append("\n(String) agencia = ").append(this.agencia)
				.append("\n(String) contaBanco = ").append(this.contaBanco)
				.append("\n(String) carteira = ").append(this.carteira)
				.append("\n(String) convenio = ").append(this.convenio)
				.append("\n(String) codigoLanc = ").append(this.codigoLanc)
				.append("\n(Boolean) acNaoVencidas = ").append(this.acNaoVencidas)
				.append("\n(Short) acDiasPrimVenc = ").append(this.acDiasPrimVenc)
				.append("\n(Date) acInicioVencimento = ").append(this.acInicioVencimento)
				.append("\n(Date) acFimVencimento = ").append(this.acFimVencimento)
				.append("\n(BigDecimal) acValorMaximo = ").append(this.acValorMaximo)
				.append("\n(BigDecimal) acValorMinimo = ").append(this.acValorMinimo)
				.append("\n(String) instrucoes = ").append(this.instrucoes)
				.append("\n(Boolean) efetivaAcordo = ").append(this.efetivaAcordo)
				.append("\n(Boolean) acChequeSemFundo = ").append(this.acChequeSemFundo)
				.append("\n(Boolean) acTodasCobrancas = ").append(this.acTodasCobrancas)
				.append("\n(Boolean) encProg = ").append(this.encProg)
				.append("\n(Boolean) parcIguais = ").append(this.parcIguais)
				.append("\n(String) tipoCalculo = ").append(this.tipoCalculo)
				.append("\n(BigDecimal) valorEnc = ").append(this.valorEnc)
				.append("\n(Boolean) cobMensalidade = ").append(this.cobMensalidade)
				.append("\n(Boolean) cobServico = ").append(this.cobServico)
				.append("\n(Boolean) cobAcordo = ").append(this.cobAcordo)
				.append("\n(Boolean) cobCheque = ").append(this.cobCheque)
				.append("\n(Boolean) cobOutros = ").append(this.cobOutros)
				.append("\n(Boolean) emiteSemAceite = ").append(this.emiteSemAceite)
				.append("\n(Boolean) bloqueiaMatricula = ").append(this.bloqueiaMatricula)
				.append("\n(Boolean) emiteSemAceite = ").append(this.emiteSemAceite)
				.append("\n(Boolean) bloqueiaMatricula = ").append(this.bloqueiaMatricula)
				.append("\n(Boolean) efetivaAcordo = ").append(this.efetivaAcordo)
				.append("\n(Boolean) usaPreAcordo = ").append(this.usaPreAcordo)
				.append("\n(BigDecimal) acValorMinimoParcela = ").append(this.acValorMinimoParcela)
				.append("\n==============================").toString();
	}
}

/*
 * Carries one record of account, address and option data as a flat set of fields, with a setter
 * and a getter per field and no logic between them. Only the implicit no-argument constructor
 * exists, so every field starts null and stays null until its setter is called. Nothing here
 * validates, trims or cross-checks values, so any consistency between related fields must be
 * enforced by whoever fills the object.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

public class ResponsavelFinanceiroTD {
    private String codResponsavelFinanceiro;
    private String empresa;
    /**
     * Numeric identifiers use BigDecimal, whose equals also compares scale: new BigDecimal("1.0")
     * and new BigDecimal("1.00") are not equal, while compareTo returns 0. Use compareTo when
     * matching pessoa, banco or operacao.
     */
    private BigDecimal pessoa;
    private BigDecimal banco;
    /**
     * agencia and contaBanco are Strings, so a value such as "0012" keeps its leading zeros
     * exactly as given, which a numeric field like banco would not.
     */
    private String agencia;
    private String contaBanco;
    private String titular;
    /**
     * cpfTitular and cnpjTitular are separate fields; nothing here stops both from being set at
     * once or requires either one.
     */
    private String cpfTitular;
    private String cnpjTitular;
    /**
     * The Date setters store the reference they receive, so later changes to that same Date object
     * also show up through the getter. Nothing checks that the start date is before the end date.
     */
    private Date dataInicioDebitoAutomatico;
    private Date dataFimDebitoAutomatico;
    private String logradouro;
    private String numero;
    private String complemento;
    private String bairro;
    private String codMunicipio;
    private String cep;
    private String observacao;
    private BigDecimal operacao;
    /**
     * The three check-digit fields are stored independently; digitoVerificadorAgenciaConta is
     * never derived from the other two, so callers must keep them consistent.
     */
    private String digitoVerificadorAgencia;
    private String digitoVerificadorConta;
    private String digitoVerificadorAgenciaConta;
    /**
     * These option fields are plain Strings with no set of allowed values enforced here, so
     * callers must agree on the exact text they compare against.
     */
    private String boletoUnico;
    private String apenasFaturamento;
    private String concedeCredito;
    private String ccm;
    private String creditoEducativo;
    private String boletoUnicoPessoa;
    private String ativo;
    private String verificaInadimplencia;
    private String dda;
    /**
     * The underscore in the field name carries over into the accessor names setE_mail and
     * getE_mail, which any code that reflects on property names must match.
     */
    private String e_mail;

	/**
	 * Each setter stores its argument as given, including null, with no validation.
	 */
	public void setCodResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
	}
	public String getCodResponsavelFinanceiro() {
		return codResponsavelFinanceiro;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	public String getEmpresa() {
		return empresa;
	}

	public void setPessoa(BigDecimal pessoa) {
		this.pessoa = pessoa;
	}
	public BigDecimal getPessoa() {
		return pessoa;
	}

	public void setBanco(BigDecimal banco) {
		this.banco = banco;
	}
	public BigDecimal getBanco() {
		return banco;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}
	public String getAgencia() {
		return agencia;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}
	public String getContaBanco() {
		return contaBanco;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}
	public String getTitular() {
		return titular;
	}

	public void setCpfTitular(String cpfTitular) {
		this.cpfTitular = cpfTitular;
	}
	public String getCpfTitular() {
		return cpfTitular;
	}

	public void setCnpjTitular(String cnpjTitular) {
		this.cnpjTitular = cnpjTitular;
	}
	public String getCnpjTitular() {
		return cnpjTitular;
	}

	public void setDataInicioDebitoAutomatico(Date dataInicioDebitoAutomatico) {
		this.dataInicioDebitoAutomatico = dataInicioDebitoAutomatico;
	}
	public Date getDataInicioDebitoAutomatico() {
		return dataInicioDebitoAutomatico;
	}

	public void setDataFimDebitoAutomatico(Date dataFimDebitoAutomatico) {
		this.dataFimDebitoAutomatico = dataFimDebitoAutomatico;
	}
	public Date getDataFimDebitoAutomatico() {
		return dataFimDebitoAutomatico;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}
	public String getLogradouro() {
		return logradouro;
	}

	public void setCodMunicipio(String codMunicipio) {
		this.codMunicipio = codMunicipio;
	}
	public String getCodMunicipio() {
		return codMunicipio;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}
	public String getComplemento() {
		return complemento;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getNumero() {
		return numero;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}
	public String getBairro() {
		return bairro;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}
	public String getCep() {
		return cep;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public String getObservacao() {
		return observacao;
	}

	public void setOperacao(BigDecimal operacao) {
		this.operacao = operacao;
	}
	public BigDecimal getOperacao() {
		return operacao;
	}

	public void setDigitoVerificadorAgencia(String digitoVerificadorAgencia) {
		this.digitoVerificadorAgencia = digitoVerificadorAgencia;
	}

	public String getDigitoVerificadorAgencia() {
		return digitoVerificadorAgencia;
	}

	public void setDigitoVerificadorConta(String digitoVerificadorConta) {
		this.digitoVerificadorConta = digitoVerificadorConta;
	}

	public String getDigitoVerificadorConta() {
		return digitoVerificadorConta;
	}

	public void setDigitoVerificadorAgenciaConta(String digitoVerificadorAgenciaConta) {
		this.digitoVerificadorAgenciaConta = digitoVerificadorAgenciaConta;
	}

	public String getDigitoVerificadorAgenciaConta() {
		return digitoVerificadorAgenciaConta;
	}

	public void setBoletoUnico(String boletoUnico) {
		this.boletoUnico = boletoUnico;
	}
	public String getBoletoUnico() {
		return boletoUnico;
	}

	public void setConcedeCredito(String concedeCredito) {
		this.concedeCredito = concedeCredito;
	}

	public String getConcedeCredito() {
		return concedeCredito;
	}

	public void setApenasFaturamento(String apenasFaturamento) {
		this.apenasFaturamento = apenasFaturamento;
	}

	public String getApenasFaturamento() {
		return apenasFaturamento;
	}

	public void setCreditoEducativo(String creditoEducativo) {
		this.creditoEducativo = creditoEducativo;
	}

	public String getCreditoEducativo() {
		return creditoEducativo;
	}

	public void setCcm(String ccm) {
		this.ccm = ccm;
	}

	public String getCcm() {
		return ccm;
	}

	public void setBoletoUnicoPessoa(String boletoUnicoPessoa) {
		this.boletoUnicoPessoa = boletoUnicoPessoa;
	}

	public String getBoletoUnicoPessoa() {
		return boletoUnicoPessoa;
	}

	public void setAtivo(String ativo) {
		this.ativo = ativo;
	}

	public String getAtivo() {
		return ativo;
	}

	public void setVerificaInadimplencia(String verificaInadimplencia) {
		this.verificaInadimplencia = verificaInadimplencia;
	}

	public String getVerificaInadimplencia() {
		return verificaInadimplencia;
	}

	public void setDda(String dda) {
		this.dda = dda;
	}

	public String getDda() {
		return dda;
	}
	public void setE_mail(String e_mail) {
		this.e_mail = e_mail;
	}
	public String getE_mail() {
		return e_mail;
	}
}

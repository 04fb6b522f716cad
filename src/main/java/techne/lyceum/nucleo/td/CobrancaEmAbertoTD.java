/*
 * Describes one open charge for a student: days overdue, amounts, year and month, due and billing
 * dates, the financially responsible party, batch and description, plus two selection flags. check
 * and lock are boxed Booleans that begin as false, and are also exposed as "S"/"N" strings for
 * screens or storage that use letter flags. toString prints a multi-line dump for logging.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CobrancaEmAbertoTD implements Serializable {
	Integer diasVencidos;
	String vencidaAVencer;

	Long cobranca;
	BigDecimal valorDiferenca;

	Short ano;
	Byte mes;
	Short numCobranca;

	Date dataDeVencimento;
	Date dataDeFaturamento;
	
	String codAluno;
	String nomeCompleto;
	String codResponsavelFinanceiro;
	String titular;
	Long lote;
	String anoMes;
	
	/**
	 * Both flags start as false, so the "SN" getters return "N" until something changes them.
	 */
	Boolean check = false;
	Boolean lock = false;
	String descricaoCobranca;

	
	public CobrancaEmAbertoTD() {
		super();
	}
	/**
	 * check and lock are assigned as passed, so a null argument replaces the false default with
	 * null.
	 */
	public CobrancaEmAbertoTD(Integer diasVencidos, String vencidaAVencer, Long cobranca, BigDecimal valorDiferenca,
			Short ano, Byte mes, Short numCobranca, Date dataDeVencimento, Date dataDeFaturamento,
			String codAluno, String nomeCompleto, String codResponsavelFinanceiro, 
			String titular, Long lote, String anoMes, Boolean check, Boolean lock, String descricaoCobranca) {
		super();
		this.diasVencidos = diasVencidos;
		this.vencidaAVencer = vencidaAVencer;
		this.cobranca = cobranca;
		this.valorDiferenca = valorDiferenca;
		this.ano = ano;
		this.mes = mes;
		this.numCobranca = numCobranca;
		this.dataDeVencimento = dataDeVencimento;
		this.dataDeFaturamento = dataDeFaturamento;
		this.codAluno = codAluno;
		this.nomeCompleto = nomeCompleto;
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
		this.titular = titular;
		this.lote = lote;
		this.anoMes = anoMes;
		this.check = check;
		this.lock = lock;
		this.descricaoCobranca = descricaoCobranca;
	}
	public Integer getDiasVencidos() {
		return diasVencidos;
	}
	public void setDiasVencidos(Integer diasVencidos) {
		this.diasVencidos = diasVencidos;
	}
	public String getVencidaAVencer() {
		return vencidaAVencer;
	}
	public void setVencidaAVencer(String vencidaAVencer) {
		this.vencidaAVencer = vencidaAVencer;
	}
	public Long getCobranca() {
		return cobranca;
	}
	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}
	public BigDecimal getValorDiferenca() {
		return valorDiferenca;
	}
	public void setValorDiferenca(BigDecimal valorDiferenca) {
		this.valorDiferenca = valorDiferenca;
	}
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}
	public Byte getMes() {
		return mes;
	}
	public void setMes(Byte mes) {
		this.mes = mes;
	}
	public Short getNumCobranca() {
		return numCobranca;
	}
	public void setNumCobranca(Short numCobranca) {
		this.numCobranca = numCobranca;
	}
	public Date getDataDeVencimento() {
		return dataDeVencimento;
	}
	public void setDataDeVencimento(Date dataDeVencimento) {
		this.dataDeVencimento = dataDeVencimento;
	}
	public Date getDataDeFaturamento() {
		return dataDeFaturamento;
	}
	public void setDataDeFaturamento(Date dataDeFaturamento) {
		this.dataDeFaturamento = dataDeFaturamento;
	}
	public String getCodAluno() {
		return codAluno;
	}
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	public String getNomeCompleto() {
		return nomeCompleto;
	}
	public void setNomeCompleto(String nomeCompleto) {
		this.nomeCompleto = nomeCompleto;
	}
	public String getCodResponsavelFinanceiro() {
		return codResponsavelFinanceiro;
	}
	public void setCodResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
	}

	public String getTitular() {
		return titular;
	}
	public void setTitular(String titular) {
		this.titular = titular;
	}
	public Long getLote() {
		return lote;
	}
	public void setLote(Long lote) {
		this.lote = lote;
	}
	public String getAnoMes() {
		return anoMes;
	}
	public void setAnoMes(String anoMes) {
		this.anoMes = anoMes;
	}
	/**
	 * Returns the boxed value, which can be null if a constructor or setter stored null; callers
	 * that unbox it must allow for that.
	 */
	public Boolean isCheck() {
		return check;
	}
	public void setCheck(Boolean check) {
		this.check = check;
	}
	
	public Boolean isLock() {
		return lock;
	}
	public void setLock(Boolean lock) {
		this.lock = lock;
	}
	/**
	 * Yields "S" only for Boolean.TRUE; false and null both give "N".
	 */
	public String getCheckSN(){
		return Boolean.TRUE.equals(check) ? "S" : "N";
	}
	/**
	 * Only "S" or "s" set the flag to true; any other text, including null or "Y", sets false, so
	 * after this call check is never null. Example: setCheckSN("s") then getCheckSN() returns "S".
	 */
	public void setCheckSN(String checkSN){
		check = "S".equals(checkSN) || "s".equals(checkSN);
	}
	public String getLockSN(){
		return Boolean.TRUE.equals(lock) ? "S" : "N";
	}
	/**
	 * Same rule as setCheckSN: "S" or "s" gives true, anything else false.
	 */
	public void setLockSN(String lockNS){
		lock = "S".equals(lockNS) || "s".equals(lockNS);
	}
	/**
	 * Lists each field with its type on its own line, but leaves out descricaoCobranca.
	 */
	@Override
	public String toString() {
		return new StringBuilder("\n|CobrancaEmAbertoTD|\n")
			.append("(Integer) diasVencidos = ").append(diasVencidos)
			.append("\n(String) vencidaAVencer = ").append(vencidaAVencer)
			.append("\n(Long) cobranca = ").append(cobranca)
			.append("\n(BigDecimal) valorDiferenca = ").append(valorDiferenca)
			.append("\n(Short) ano = ").append(ano)
			.append("\n(Byte) mes = ").append(mes)
			.append("\n(Short) numCobranca = ").append(numCobranca)
			.append("\n(Date) dataDeVencimento = ").append(dataDeVencimento)
			.append("\n(Date) dataDeFaturamento = ").append(dataDeFaturamento)
			.append("\n(String) codAluno = ").append(codAluno)
			.append("\n(String) nomeCompleto = ").append(nomeCompleto)
			.append("\n(String) codResponsavelFinanceiro = ").append(codResponsavelFinanceiro)
			.append("\n(String) titular = ").append(titular)
			.append("\n(Long) lote = ").append(lote)
			.append("\n(String) anoMes = ").append(anoMes)
			.append("\n(Boolean) check = ").append(check)
			.append("\n(Boolean) lock = ").append(lock)
			.append("\n==============================")
			.toString();
	}
	public String getDescricaoCobranca() {
		return descricaoCobranca;
	}
	public void setDescricaoCobranca(String descricaoCobranca) {
		this.descricaoCobranca = descricaoCobranca;
	} 

}

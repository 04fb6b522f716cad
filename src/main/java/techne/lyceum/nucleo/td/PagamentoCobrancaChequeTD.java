/*
 * Carries the data of one check payment against a charge as a keyed record. Each getter reads, and
 * each setter writes, a value under a fixed string key through the inherited get and put methods
 * of Entidade, so the class declares no data fields of its own. A getter and its setter must use
 * the same key string; a typo in either would make the pair read and write different entries.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import techne.data.Entidade;

public class PagamentoCobrancaChequeTD extends Entidade implements Serializable{
	/**
	 * Fixed stream version for Java serialization; keeping it at 1L lets instances written before
	 * a recompile still be read, as long as the class shape stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The value comes back however Entidade's getLong treats the key, including when the key was
	 * never put.
	 */
	public Long getCobranca(){
		return super.getLong("cobranca");
	}
	
	public void setCobranca(Long cobranca){
		super.put("cobranca", cobranca);
	}
	
	/**
	 * The total still to pay on the charge is kept under its own key beside chequeValor; nothing
	 * here checks that the check value matches this total or stays within it.
	 */
	public BigDecimal getValorTotalAPagarCobranca(){
		return super.getBigDecimal("valorTotalAPagarCobranca");
	}
	
	public void setValorTotalAPagarCobranca(BigDecimal valorTotalAPagarCobranca){
		super.put("valorTotalAPagarCobranca", valorTotalAPagarCobranca);
	}
	
	public BigDecimal getChequeValor(){
		return super.getBigDecimal("chequeValor");
	}
	
	public void setChequeValor(BigDecimal chequeValor){
		super.put("chequeValor", chequeValor);
	}
	
	/**
	 * The flag is held as a Character rather than a Boolean. Callers decide which characters are
	 * allowed, since this class stores any character or null as given.
	 */
	public Character getChequeJaExistente(){
		return super.getCharacter("chequeJaExistente");
	}
	
	public void setChequeJaExistente(Character chequeJaExistente){
		super.put("chequeJaExistente", chequeJaExistente);
	}
	
	/**
	 * Bank and clearing house (chequeCamara) are Short, while agency, account, serie and number
	 * are String, so leading zeros in the String fields survive as typed.
	 */
	public Short getChequeBanco(){
		return super.getShort("chequeBanco");
	}
	
	public void setChequeBanco(Short chequeBanco){
		super.put("chequeBanco", chequeBanco);
	}
	
	public String getChequeAgencia(){
		return super.getString("chequeAgencia");
	}
	
	public void setChequeAgencia(String chequeAgencia){
		super.put("chequeAgencia", chequeAgencia);
	}
	
	public String getChequeContaBanco(){
		return super.getString("chequeContaBanco");
	}
	
	public void setChequeContaBanco(String chequeContaBanco){
		super.put("chequeContaBanco", chequeContaBanco);
	}
	
	public String getChequeSerie(){
		return super.getString("chequeSerie");
	}
	
	public void setChequeSerie(String chequeSerie){
		super.put("chequeSerie", chequeSerie);
	}
	
	public String getChequeNumero(){
		return super.getString("chequeNumero");
	}
	
	public void setChequeNumero(String chequeNumero){
		super.put("chequeNumero", chequeNumero);
	}
	
	public String getChequeResponsavel(){
		return super.getString("chequeResponsavel");
	}
	
	public void setChequeResponsavel(String chequeResponsavel){
		super.put("chequeResponsavel", chequeResponsavel);
	}
	
	public String getChequeTitular(){
		return super.getString("chequeTitular");
	}
	
	public void setChequeTitular(String chequeTitular){
		super.put("chequeTitular", chequeTitular);
	}
	
	public String getChequeCpfTitular(){
		return super.getString("chequeCpfTitular");
	}
	
	public void setChequeCpfTitular(String chequeCpfTitular){
		super.put("chequeCpfTitular", chequeCpfTitular);
	}
	
	public String getChequeCnpjTitular(){
		return super.getString("chequeCnpjTitular");
	}
	
	public void setChequeCnpjTitular(String chequeCnpjTitular){
		super.put("chequeCnpjTitular", chequeCnpjTitular);
	}
	
	/**
	 * Receipt date and expected deposit date are separate keys, and no order between them is
	 * enforced here.
	 */
	public Date getChequeDataRecebimento(){
		return super.getDate("chequeDataRecebimento");
	}
	
	public void setChequeDataRecebimento(Date chequeDataRecebimento){
		super.put("chequeDataRecebimento", chequeDataRecebimento);
	}
	
	public Date getChequeDataPrevisaoDeposito(){
		return super.getDate("chequeDataPrevisaoDeposito");
	}
	
	public void setChequeDataPrevisaoDeposito(Date chequeDataPrevisaoDeposito){
		super.put("chequeDataPrevisaoDeposito", chequeDataPrevisaoDeposito);
	}
	
	/**
	 * This second Character flag is read and written like chequeJaExistente, with no check on its
	 * value.
	 */
	public Character getChequeValidoAposCompensacao(){
		return super.getCharacter("chequeValidoAposCompensacao");
	}
	
	public void setChequeValidoAposCompensacao(Character chequeValidoAposCompensacao){
		super.put("chequeValidoAposCompensacao", chequeValidoAposCompensacao);
	}
	
	public String getChequeCMC7(){
		return super.getString("chequeCMC7");
	}
	
	public void setChequeCMC7(String chequeCMC7){
		super.put("chequeCMC7", chequeCMC7);
	}
	
	public Short getChequeCamara(){
		return super.getShort("chequeCamara");
	}
	
	public void setChequeCamara(Short chequeCamara){
		super.put("chequeCamara", chequeCamara);
	}
	
	 /**
	  * The three chequeC keys follow the same pattern; renaming a key string would leave values
	  * already put under the old key unreachable through these accessors.
	  */
	 public String getChequeC1(){
		return super.getString("chequeC1");
	}
	
	public void setChequeC1(String chequeC1){
		super.put("chequeC1", chequeC1);
	}
	
	public String getChequeC2(){
		return super.getString("chequeC2");
	}
	
	public void setChequeC2(String chequeC2){
		super.put("chequeC2", chequeC2);
	}
	
	public String getChequeC3(){
		return super.getString("chequeC3");
	}
	
	public void setChequeC3(String chequeC3){
		super.put("chequeC3", chequeC3);
	}
}

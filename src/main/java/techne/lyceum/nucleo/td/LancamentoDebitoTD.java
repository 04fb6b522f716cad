/*
 * Holds one debit entry as key-value pairs in the DTOBase store instead of in fields. Each setter
 * calls put with a fixed string key, and the matching getter calls get with the same key and casts
 * the result to the expected type. The key literal is the only link between a setter and its
 * getter, so renaming one literal without the other makes the getter read a different entry. A
 * null value passes the cast unchanged. The cast throws ClassCastException if a value of another
 * type was stored under that key.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class LancamentoDebitoTD extends DTOBase{
	
	  public void setLancDeb(Long lancDeb) {
	       put("lancDeb",lancDeb);
	    }
	    public Long getLancDeb() {
	    	return (Long) get("lancDeb");
	        
	    }
	    public void setCodigoLanc(String codigoLanc) {
	       put("codigoLanc",codigoLanc);
	    }
	    public String getCodigoLanc() {
	    	return (String) get("codigoLanc");
	    }
	    public void setCodAluno(String codAluno) {
	       put("codAluno",codAluno);
	    }
	    public String getCodAluno() {
	    	return (String) get("codAluno");
	    }
	    /**
	     * The Short and Byte wrapper types limit the year to -32768..32767 and the period to
	     * -128..127.
	     */
	    public void setAnoRef(Short anoRef) {
	       put("anoRef",anoRef);
	    }
	    public Short getAnoRef() {
	    	return (Short) get("anoRef");
	    }
	    public void setPeriodoRef(Byte periodoRef) {
	        put("periodoRef",periodoRef);
	    }
	    public Byte getPeriodoRef() {
	    	return (Byte) get("periodoRef");
	    }
	    public void setData(Date data) {
	      put("data",data);
	    }
	    public Date getData() {
	    	return (Date) get("data");
	    }
	    /**
	     * The amount is kept as a BigDecimal, so it keeps its exact decimal scale.
	     */
	    public void setValor(BigDecimal valor) {
	     put("valor",valor);
	    }
	    public BigDecimal getValor() {
	    	return (BigDecimal) get("valor");
	    }
	    public void setLote(Long lote) {
	      	put("lote",lote);
	    }
	    public Long getLote() {
	    	return (Long) get("lote");
	    }
	    public void setDescricao(String descricao) {
	       put("descricao",descricao);
	    }
	    public String getDescricao() {
	    	return (String) get("descricao");
	    }
	    public void setSolicitacao(Long solicitacao) {
	    	put("solicitacao",solicitacao);
	    }
	    public Long getSolicitacao() {
	    	return (Long) get("solicitacao");
	    }
	    public void setItemSolicitacao(Long itemSolicitacao) {
	    	put("itemSolicitacao",itemSolicitacao);
	    }
	    public Long getItemSolicitacao() {
	    	return (Long) get("itemSolicitacao");
	    }
	    /**
	     * trancadoCalculo and matricula are Boolean objects, so they read null when never set;
	     * unboxing them in that state throws NullPointerException.
	     */
	    public void setTrancadoCalculo(Boolean trancadoCalculo) {
	       put("trancadoCalculo",trancadoCalculo);
	    }
	    public Boolean getTrancadoCalculo() {
	    	return (Boolean) get("trancadoCalculo");
	    }
	    public void setGrupo(String grupo) {
	       put("grupo",grupo);
	    }
	    public String getGrupo() {
	    	return (String) get("grupo");
	    }
	    public void setMatricula(Boolean matricula) {
	       put("matricula",matricula);
	    }
	    public Boolean getMatricula() {
	    	return (Boolean) get("matricula");
	    }

}

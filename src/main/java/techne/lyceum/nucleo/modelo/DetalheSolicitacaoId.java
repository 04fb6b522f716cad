/*
 * Embeddable four-part key (service, parameter, request, item) for DetalheSolicitacao. equals and
 * hashCode are both built from all four fields, so two ids with equal parts behave as the same key
 * in the persistence context and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave composta especial do detalhe de solicitação de serviço
 *
 */
@Embeddable
public class DetalheSolicitacaoId implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private String servico;
    private String parametro;
    /**
     * These are primitives, so the no-argument constructor leaves them at 0 rather than null.
     */
    private long solicitacao;
    private long itemSolicitacao;

    public DetalheSolicitacaoId() {
    }

    public DetalheSolicitacaoId(String servico, String parametro, long solicitacao, long itemSolicitacao) {
       this.servico = servico;
       this.parametro = parametro;
       this.solicitacao = solicitacao;
       this.itemSolicitacao = itemSolicitacao;
    }

    @Column(name = "SERVICO", nullable = false, length = 20)
    public String getServico() {
        return this.servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

    @Column(name = "PARAMETRO", nullable = false, length = 50)
    public String getParametro() {
        return this.parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    public long getSolicitacao() {
        return this.solicitacao;
    }

    public void setSolicitacao(long solicitacao) {
        this.solicitacao = solicitacao;
    }

    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    public long getItemSolicitacao() {
        return this.itemSolicitacao;
    }

    public void setItemSolicitacao(long itemSolicitacao) {
        this.itemSolicitacao = itemSolicitacao;
    }

   /**
    * Checks run in the order service, parameter, request, item, and the first mismatch returns
    * false. Because it uses instanceof rather than a class comparison, a subclass instance with
    * the same four values also counts as equal.
    */
   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ){
            return true;
         }else if ( (other == null ) ){
            return false;
         }else if ( !(other instanceof DetalheSolicitacaoId) ){
            return false;
         }else {
             DetalheSolicitacaoId castOther = ( DetalheSolicitacaoId ) other; 
             // Null-safe string match: two nulls (or the same reference) pass the == test, and if
             // only one side is null the comparison fails without calling equals on null.
             if ((this.getServico() == castOther.getServico()) || ( this.getServico() != null &&
                     castOther.getServico() != null && this.getServico().equals(castOther.getServico())) ){
                 if ((this.getParametro() == castOther.getParametro()) || ( this.getParametro() != null &&
                         castOther.getParametro() != null && this.getParametro().equals(castOther.getParametro())) ){
                     if (this.getSolicitacao() == castOther.getSolicitacao()){
                         if (this.getItemSolicitacao() == castOther.getItemSolicitacao()){
                             return true;
                         }else{
                             return false;
                         }
                     }else{
                         return false;
                     }
                 }else{
                     return false;
                 }
             }else{
                 return false;
             }
         }
   }

   /**
    * Standard 17/37 accumulation. A null string contributes 0, and int arithmetic wraps silently
    * on overflow. Each long is cast to int, keeping only its low 32 bits, so a request of
    * 4294967297 contributes the same as 1. Hashes can collide this way, but equal ids still always
    * hash equal. For example, with both strings null and both numbers 0, the result goes 17, 629,
    * 23273, 861101, 31860737.
    */
   @Override
   public int hashCode() {
         int result = 17;
         result = 37 * result + ( getServico() == null ? 0 : this.getServico().hashCode() );
         result = 37 * result + ( getParametro() == null ? 0 : this.getParametro().hashCode() );
         result = 37 * result + (int) this.getSolicitacao();
         result = 37 * result + (int) this.getItemSolicitacao();
         return result;
   }

}

/*
 * Three-part composite key of a bank account: a Long bank code, a branch and an account number,
 * mapped to BANCO, AGENCIA and CONTA_BANCO. ContaBanco embeds it as its identifier. equals and
 * hashCode combine the same three parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe que representa a chave composta pela C. atributos (banco, agencia, contaBanco).
 * 
 */
@Embeddable
public class ContaBancoId implements Serializable {

	private static final long serialVersionUID = 1L;
private Long banco;
   private String agencia;
   private String contaBanco;

   public ContaBancoId() {
   }

	public ContaBancoId(Long banco, String agencia, String contaBanco) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
	}

   @Column(name="BANCO", nullable=false, precision=3, scale=0)
   public Long getBanco() {
       return this.banco;
   }
   
   public void setBanco(Long banco) {
       this.banco = banco;
   }

    @Column(name="AGENCIA", nullable=false, length=15)
   public String getAgencia() {
       return this.agencia;
   }
   
   public void setAgencia(String agencia) {
       this.agencia = agencia;
   }

    @Column(name="CONTA_BANCO", nullable=false, length=15)
   public String getContaBanco() {
       return this.contaBanco;
   }
   
   public void setContaBanco(String contaBanco) {
       this.contaBanco = contaBanco;
   }


   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ContaBancoId) ) return false;
		 ContaBancoId castOther = ( ContaBancoId ) other; 
         
		 // The == test catches the same Long object and two nulls. Otherwise a non-null bank code
		 // is compared by value, and a null code against a value is unequal.
		 return ( (this.getBanco()==castOther.getBanco()) || ( this.getBanco()!=null && this.getBanco().equals(castOther.getBanco()) ) )
 && ( (this.getAgencia()==castOther.getAgencia()) || ( this.getAgencia()!=null && castOther.getAgencia()!=null && this.getAgencia().equals(castOther.getAgencia()) ) )
 && ( (this.getContaBanco()==castOther.getContaBanco()) || ( this.getContaBanco()!=null && castOther.getContaBanco()!=null && this.getContaBanco().equals(castOther.getContaBanco()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         // Uses the bank code's int value directly; for example, banco 1 gives 37*17+1=630. Unlike
         // the string parts, this step has no null branch, so banco must be set: intValue on a
         // null Long throws NullPointerException.
         result = 37 * result + this.getBanco().intValue();
         result = 37 * result + ( getAgencia() == null ? 0 : this.getAgencia().hashCode() );
         result = 37 * result + ( getContaBanco() == null ? 0 : this.getContaBanco().hashCode() );
         return result;
   }   


}

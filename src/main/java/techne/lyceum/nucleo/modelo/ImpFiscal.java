/*
 * Maps one row of LY_IMP_FISCAL per machine, keyed by MAQUINA, with a required COD_IMP_FISCAL
 * value and an optional port and command. Annotations sit on the getters, so JPA reads and writes
 * state through the getter and setter pairs.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_IMP_FISCAL")
public class ImpFiscal  implements Serializable {


     private static final long serialVersionUID = 1L;
	private String maquina;
     private String codImpFiscal;
     private String porta;
     private String comando;

    public ImpFiscal() {
    }

	
    /**
     * Sets only the two NOT NULL columns; porta and comando stay null, which their mappings allow.
     */
    public ImpFiscal(String maquina, String codImpFiscal) {
        this.maquina = maquina;
        this.codImpFiscal = codImpFiscal;
    }
    public ImpFiscal(String maquina, String codImpFiscal, String porta, String comando) {
       this.maquina = maquina;
       this.codImpFiscal = codImpFiscal;
       this.porta = porta;
       this.comando = comando;
    }
   
     /**
      * One row per machine name of up to 20 characters, since MAQUINA is the whole key.
      */
     @Id 

    @Column(name="MAQUINA", unique=true, nullable=false, length=20)
    public String getMaquina() {
        return this.maquina;
    }
    
    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    
    @Column(name="COD_IMP_FISCAL", nullable=false, length=20)
    public String getCodImpFiscal() {
        return this.codImpFiscal;
    }
    
    public void setCodImpFiscal(String codImpFiscal) {
        this.codImpFiscal = codImpFiscal;
    }

    
    /**
     * Unlike the port in LY_IMP_CHEQUE, this one is nullable and allows 5 characters.
     */
    @Column(name="PORTA", length=5)
    public String getPorta() {
        return this.porta;
    }
    
    public void setPorta(String porta) {
        this.porta = porta;
    }

    
    @Column(name="COMANDO", length=50)
    public String getComando() {
        return this.comando;
    }
    
    public void setComando(String comando) {
        this.comando = comando;
    }




}

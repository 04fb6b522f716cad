/*
 * Two-part key of chave and course code for BancoPrematr, with equals and hashCode computed over
 * the same two fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Classe com chave primaria composta da tabela {@link BancoPrematr}. */
@Embeddable
public class BancoPrematrId implements Serializable {
      
    private static final long serialVersionUID = 1L;
    
    /**
     * Declared as a five-digit column, which is narrower than the int range.
     */
    private int chave;      // Parte #1 da chave primaria.
    private String curso;   // Parte #2 da chave primaria.
     
    // Construtor da classe.
    public BancoPrematrId() {
    }
    
    // Construtor da classe com todos os atributos de chave primarias.
    public BancoPrematrId(int chave, String curso) {
        this.chave = chave;
        this.curso = curso;
    }
   
    @Column(name="CHAVE", nullable=false, precision=5, scale=0)
    public int getChave() {
        return this.chave;
    }
    
    public void setChave(int chave) {
        this.chave = chave;
    }

    @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }

    /**
     * chave compares by value. Course codes match when both are the same reference, null included,
     * or when they are equal strings.
     */
    public boolean equals(Object other) {
         
        if(this == other) return true;
        if(other == null) return false;
        if(!(other instanceof BancoPrematrId)) return false;
         
        BancoPrematrId castOther = (BancoPrematrId) other; 
         
        return 
        	this.getChave() == castOther.getChave()
        	&& (
        		(this.getCurso() == castOther.getCurso()) 
        		|| ( this.getCurso() != null && castOther.getCurso() != null 
        			&& this.getCurso().equals(castOther.getCurso()))
        	);
    }
   
    /**
     * For example, chave 7 with a null course gives 37*17+7 = 636, then 37*636+0 = 23532. Equal
     * ids always yield the same value, because the inputs are exactly the fields that equals
     * compares.
     */
    public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getChave();
         result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
         
         return result;
   }
}
// vim: ft=java et sw=3

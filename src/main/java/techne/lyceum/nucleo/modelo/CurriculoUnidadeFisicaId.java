/*
 * Composite primary-key value for a JPA mapping, made of four text columns (CURSO, TURNO,
 * CURRICULO, FACULDADE) and one numeric column (CHAVE), all declared non-null. Because the class
 * is @Embeddable, an owning entity can embed it as its identifier. The column mappings sit on the
 * getters, so the persistence provider reads and writes the key through these accessors. equals
 * and hashCode cover the same five properties in the same order, so two instances built from the
 * same row values are treated as the same key in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CurriculoUnidadeFisicaId implements java.io.Serializable {

	
     private static final long serialVersionUID = 1L;
	
	 private String curso;
     private String turno;
     private String curriculo;
     private String faculdade;
     /**
      * A primitive int, so it is 0 after the no-arg constructor and can never be null, unlike the
      * four String parts.
      */
     private int chave;


    /**
     * No-arg constructor for the persistence provider, which fills the fields through the setters
     * afterwards.
     */
    public CurriculoUnidadeFisicaId() {
    }

	
    public CurriculoUnidadeFisicaId(String curso, String turno, String curriculo, String faculdade, int chave) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.faculdade = faculdade;
        this.chave = chave;
    }
   
     @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }
    
     @Column(name="TURNO", nullable=false, length=20)
    public String getTurno() {
        return this.turno;
    }
    
    public void setTurno(String turno) {
        this.turno = turno;
    }
    
     @Column(name="CURRICULO", nullable=false, length=20)
    public String getCurriculo() {
        return this.curriculo;
    }
    
    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }
    
     @Column(name="FACULDADE", nullable=false, length=20)
    public String getFaculdade() {
        return this.faculdade;
    }
    
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }
    
     @Column(name="CHAVE", nullable=false, precision=9, scale=0)
    public int getChave() {
        return this.chave;
    }
    
    public void setChave(int chave) {
        this.chave = chave;
    }
   
    @Override
    public boolean equals(Object other) {
         // Each String part matches when both sides are the same reference (which includes both
         // null) or both are non-null and String.equals agrees. A null on only one side makes the
         // whole key unequal, and chave is compared by value.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CurriculoUnidadeFisicaId) ) return false;
		 CurriculoUnidadeFisicaId castOther = ( CurriculoUnidadeFisicaId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && ( (this.getFaculdade()==castOther.getFaculdade()) || ( this.getFaculdade()!=null && castOther.getFaculdade()!=null && this.getFaculdade().equals(castOther.getFaculdade()) ) )
 && (this.getChave()==castOther.getChave());
    }
    
    @Override
    public int hashCode() {
        // Starts at 17 and folds each part in with multiplier 37, with null Strings adding 0. For
        // example, with all four Strings null and chave 5: 17·37⁵ = 1178847269, plus 5 gives
        // 1178847274.
        int result = 17;
        
        result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
        result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
        result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
        result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
        result = 37 * result + this.getChave();
        return result;
    }   


}

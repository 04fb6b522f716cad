/*
 * Embeddable composite key of curso, turno, curriculo, a primitive serie and a sufixo, each mapped
 * to a non-null column. It holds the four columns that identify a Serie plus one more part that
 * separates several rows under the same serie. equals and hashCode use all five parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class SerieSufixoId implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private String curso;
    private String turno;
    private String curriculo;
    /**
     * As a primitive, serie cannot be null and is 0 on an instance built with the no-argument
     * constructor.
     */
    private short serie;
    private String sufixo;

    /**
     * JPA builds the key through this constructor and then calls the setters.
     */
    public SerieSufixoId() {
    }

    public SerieSufixoId(String curso, String turno, String curriculo, short serie, String sufixo) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.serie = serie;
        this.sufixo = sufixo;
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
   
    @Column(name="SERIE", nullable=false, precision=3, scale=0)
    public short getSerie() {
        return this.serie;
    }
    
    public void setSerie(short serie) {
        this.serie = serie;
    }
   
    @Column(name="SUFIXO", nullable=false, length=20)
    public String getSufixo() {
        return this.sufixo;
    }
    
    public void setSufixo(String sufixo) {
        this.sufixo = sufixo;
    }

    @Override
	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerieSufixoId) ) return false;
		 SerieSufixoId castOther = ( SerieSufixoId ) other; 
         
		 // String parts match on equal references, which covers both being null, or on
		 // String.equals when both are non-null. serie is compared by value. The result is true
		 // only when all five parts match.
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && (this.getSerie()==castOther.getSerie())
 && ( (this.getSufixo()==castOther.getSufixo()) || ( this.getSufixo()!=null && castOther.getSufixo()!=null && this.getSufixo().equals(castOther.getSufixo()) ) );
   }
   
    @Override
	public int hashCode() {
         // 37-multiplier hash in field order, with null strings adding 0. Intermediate values may
         // exceed int range and wrap under Java int arithmetic. That changes only the spread of
         // hashes, not whether equal keys agree.
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         // serie is widened to int and added directly, so two keys that differ only in serie, such
         // as 1 and 2, get different hashes.
         result = 37 * result + this.getSerie();
         result = 37 * result + ( getSufixo() == null ? 0 : this.getSufixo().hashCode() );
         return result;
   }   


}

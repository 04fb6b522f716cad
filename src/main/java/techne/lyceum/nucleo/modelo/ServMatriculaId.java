/*
 * Embeddable composite key of ano, periodo, curso and chave, each mapped to a non-null column.
 * Three of the parts are primitives, and curso is the only one that can be null. equals and
 * hashCode combine all four parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class ServMatriculaId implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive parts default to 0 when an instance is built with the no-argument constructor.
	 * periodo is a byte, so it holds -128 to 127, which covers the two-digit column.
	 */
	private short ano;
    private byte periodo;
    private String curso;
    private long chave;

    public ServMatriculaId() {
    }

    public ServMatriculaId(short ano, byte periodo, String curso, long chave) {
        this.ano = ano;
        this.periodo = periodo;
        this.curso = curso;
        this.chave = chave;
    }

    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    @Override
	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ServMatriculaId) ) return false;
		 ServMatriculaId castOther = ( ServMatriculaId ) other; 
         
		 // Numeric parts compare by value. curso matches on equal references, which covers both
		 // being null, or on String.equals. All four parts must match.
		 return (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && (this.getChave()==castOther.getChave());
   }
   
    @Override
	public int hashCode() {
         // 37-multiplier hash in field order, with a null curso adding 0. With ano = 5, periodo =
         // 1, curso null and chave = 2: 17 → 634 → 23459 → 867983 → 32115373.
         int result = 17;
         
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         // The cast keeps only the low 32 bits of chave. For example, 4294967298 hashes like 2,
         // but equals still tells such keys apart.
         result = 37 * result + (int) this.getChave();
         return result;
   }   
   





}

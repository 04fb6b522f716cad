/*
 * Six-part composite key for the temporary waiting-list table: contest, candidate, call number,
 * area, course code and order. Like the permanent key it carries contest, candidate and call.
 * Here, though, the area and course are plain codes and the position ORDEM is part of the
 * identity. equals and hashCode use all six values in the same order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ListaEsperaTmpId implements Serializable {

    private static final long serialVersionUID = 1L;

    // db name: CONCURSO
    private String concurso;

    
    // db name: CANDIDATO
    private String candidato;

    
    // db name: CHAMADA
    private short chamada;

    
    // db name: AREA
    private String area;

    
    // db name: CURSO_VEST
    private String cursoVest;

    
    // db name: ORDEM
    private long ordem;
          
    
    /**
     * No-argument form for the persistence provider, which then sets each field.
     */
    public ListaEsperaTmpId() {
    }

    /**
     * Stores the values as given, with no checks, even though all six columns are non-null and the
     * string columns allow at most 20 characters.
     */
    public ListaEsperaTmpId(String concurso, String candidato, short chamada, String area, String cursoVest, long ordem) {
        this.concurso = concurso;
        this.candidato = candidato;
        this.chamada = chamada;
        this.area = area;
        this.cursoVest = cursoVest;
        this.ordem = ordem;
    }
    
    @Column(name="CONCURSO", nullable=false, length=20)
    public String getConcurso() {
        return this.concurso;
    }
    
    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name="CANDIDATO", nullable=false, length=20)
    public String getCandidato() {
        return this.candidato;
    }
    
    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    @Column(name="CHAMADA", nullable=false, precision=3, scale=0)
    public short getChamada() {
        return this.chamada;
    }
    
    public void setChamada(short chamada) {
        this.chamada = chamada;
    }

    @Column(name="AREA", nullable=false, length=20)
    public String getArea() {
        return this.area;
    }
    
    public void setArea(String area) {
        this.area = area;
    }

    @Column(name="CURSO_VEST", nullable=false, length=20)
    public String getCursoVest() {
        return this.cursoVest;
    }
    
    public void setCursoVest(String cursoVest) {
        this.cursoVest = cursoVest;
    }

    /**
     * Part of the key, so this position tells apart two rows for the same candidate, call, area
     * and course.
     */
    @Column(name="ORDEM", nullable=false, precision=10, scale=0)
    public long getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if ( (this == other) ) {
			return true;
		}
        if ( (other == null) ) {
			return false;
		}
        if ( !(other instanceof ListaEsperaTmpId) ) {
			return false;
		}
        ListaEsperaTmpId castOther = (ListaEsperaTmpId) other;
        // String fields match when both are null or equal, and numbers match by value. All six
        // fields must match.
        return ( (this.getConcurso() == castOther.getConcurso())
            || (this.getConcurso() != null
                    && castOther.getConcurso() != null
                    && this.getConcurso().equals(castOther.getConcurso())) )
            && ( (this.getCandidato() == castOther.getCandidato())
            || (this.getCandidato() != null
                    && castOther.getCandidato() != null
                    && this.getCandidato().equals(castOther.getCandidato())) )
            && (this.getChamada() == castOther.getChamada())
            && ( (this.getArea() == castOther.getArea())
            || (this.getArea() != null
                    && castOther.getArea() != null
                    && this.getArea().equals(castOther.getArea())) )
            && ( (this.getCursoVest() == castOther.getCursoVest())
            || (this.getCursoVest() != null
                    && castOther.getCursoVest() != null
                    && this.getCursoVest().equals(castOther.getCursoVest())) )
            && (this.getOrdem() == castOther.getOrdem());
    }
    
    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 before each field, with nulls adding 0. chamada is
        // added as an int, and ordem is cast to int, keeping only its low 32 bits.
        int result = 17;
        result = 37 * result + ( getConcurso() == null ? 0 : this.getConcurso().hashCode() );
        result = 37 * result + ( getCandidato() == null ? 0 : this.getCandidato().hashCode() );
        result = 37 * result + this.getChamada();
        result = 37 * result + ( getArea() == null ? 0 : this.getArea().hashCode() );
        result = 37 * result + ( getCursoVest() == null ? 0 : this.getCursoVest().hashCode() );
        result = 37 * result + (int) this.getOrdem();
        return result;
    }   


}

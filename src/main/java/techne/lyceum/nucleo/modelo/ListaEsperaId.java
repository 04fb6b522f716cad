/*
 * Four-part composite key of a waiting-list entry: a contest code, a candidate code, a call number
 * and a numeric course offer. The owning entity embeds it and sets its column mappings through
 * overrides. equals and hashCode cover all four values, so two keys built from the same row match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ListaEsperaId implements Serializable {

    private static final long serialVersionUID = 1L;

    // db name: CONCURSO
    private String concurso;

    
    // db name: CANDIDATO
    private String candidato;

    
    // db name: CHAMADA
    private short chamada;

    
    // db name: OFERTA_DE_CURSO
    private long ofertaDeCurso;
          
    
    /**
     * Used by the persistence provider before it calls the setters.
     */
    public ListaEsperaId() {
    }

    public ListaEsperaId(String concurso, String candidato, short chamada, long ofertaDeCurso) {
        this.concurso = concurso;
        this.candidato = candidato;
        this.chamada = chamada;
        this.ofertaDeCurso = ofertaDeCurso;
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

    @Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
    public long getOfertaDeCurso() {
        return this.ofertaDeCurso;
    }
    
    public void setOfertaDeCurso(long ofertaDeCurso) {
        this.ofertaDeCurso = ofertaDeCurso;
    }

    @Override
    public boolean equals(Object other) {
        if ( (this == other) ) {
			return true;
		}
        if ( (other == null) ) {
			return false;
		}
        if ( !(other instanceof ListaEsperaId) ) {
			return false;
		}
        ListaEsperaId castOther = (ListaEsperaId) other;
        // The strings match when both are null or equal, and the two numbers compare by value. For
        // example, keys that differ only in chamada, 1 against 2, are different keys.
        return ( (this.getConcurso() == castOther.getConcurso())
            || (this.getConcurso() != null
                    && castOther.getConcurso() != null
                    && this.getConcurso().equals(castOther.getConcurso())) )
            && ( (this.getCandidato() == castOther.getCandidato())
            || (this.getCandidato() != null
                    && castOther.getCandidato() != null
                    && this.getCandidato().equals(castOther.getCandidato())) )
            && (this.getChamada() == castOther.getChamada())
            && (this.getOfertaDeCurso() == castOther.getOfertaDeCurso());
    }
    
    @Override
    public int hashCode() {
        // Each string adds 0 when null, and chamada is added directly. The long offer is cast to
        // int, keeping its low 32 bits, so offers 1 and 4294967297 hash alike while still being
        // unequal.
        int result = 17;
        result = 37 * result + ( getConcurso() == null ? 0 : this.getConcurso().hashCode() );
        result = 37 * result + ( getCandidato() == null ? 0 : this.getCandidato().hashCode() );
        result = 37 * result + this.getChamada();
        result = 37 * result + (int) this.getOfertaDeCurso();
        return result;
    }   


}

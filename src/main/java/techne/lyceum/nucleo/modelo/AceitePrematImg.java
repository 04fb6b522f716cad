/*
 * Maps one row of LY_ACEITE_PREMAT_IMG to an object with a numeric key, a non-null image text and
 * a Candidato found through the CONCURSO and CANDIDATO column pair. Since @Id is on the getter,
 * the provider reads and writes state through the getter/setter pairs, so the annotations on the
 * getters define the mapping.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Aceite
 */
@Entity
@Table(name="LY_ACEITE_PREMAT_IMG")
public class AceitePrematImg  implements Serializable {
    private static final long serialVersionUID = 1L;
    private long idAceiteImg;

    private Candidato candidato;
    private String imagem;


    public AceitePrematImg() {
    }

	
    /**
     * Leaves candidato null; the two join columns are not declared non-null, so a row may be
     * stored without a candidate.
     */
    public AceitePrematImg(long idAceiteImg, String imagem) {
        this.idAceiteImg = idAceiteImg;
        this.imagem = imagem;
    }
    public AceitePrematImg(long idAceiteImg, Candidato candidato, String imagem) {
       this.idAceiteImg = idAceiteImg;
       this.candidato = candidato;
       this.imagem = imagem;
    }
   
     @Id 

    
    @Column(name="ID_ACEITE_IMG", unique=true, nullable=false, precision=10, scale=0)
    public long getIdAceiteImg() {
        return this.idAceiteImg;
    }
    
    public void setIdAceiteImg(long idAceiteImg) {
        this.idAceiteImg = idAceiteImg;
    }

/**
 * Lazy fetch means the Candidato is loaded when it is first accessed, not together with this row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
    		@JoinColumn(name="CONCURSO", referencedColumnName="CONCURSO"),
    		@JoinColumn(name="CANDIDATO", referencedColumnName="CANDIDATO")
    				})
    public Candidato getCandidato() {
        return this.candidato;
    }
    
    public void setCandidato(Candidato candidato) {
        this.candidato = candidato;
    }

    @Column(name="IMAGEM", nullable=false)
    public String getImagem() {
        return this.imagem;
    }
    
    public void setImagem(String imagem) {
        this.imagem = imagem;
    }
}

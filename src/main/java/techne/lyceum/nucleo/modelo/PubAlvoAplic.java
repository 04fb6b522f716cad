/*
 * Maps one row of LY_PUB_ALVO_APLIC, linking a FiltroPubAlvo to an AplicQuestionario with a
 * one-character obrigatorio flag. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these getters and setters. All five key columns live in
 * the embedded PubAlvoAplicId. Both many-to-one associations reuse those same columns read-only,
 * so the id decides what is stored and the caller must keep the associations matching it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_PUB_ALVO_APLIC"
)
public class PubAlvoAplic  implements Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * Composite key, and the only writable source for the five key columns; their names are fixed
	 * by the overrides on getId.
	 */
	private PubAlvoAplicId id;
     private FiltroPubAlvo filtroPubAlvo;
     private AplicQuestionario aplicQuestionario;
     private char obrigatorio;

    public PubAlvoAplic() {
    }

	
    public PubAlvoAplic(PubAlvoAplicId id, FiltroPubAlvo filtroPubAlvo, AplicQuestionario aplicQuestionario, char obrigatorio) {
        this.id = id;
        this.filtroPubAlvo = filtroPubAlvo;
        this.aplicQuestionario = aplicQuestionario;
        this.obrigatorio = obrigatorio;
    }


    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="tipoObjeto", column=@Column(name="TIPO_OBJETO", nullable=false, length=20) ), 
        @AttributeOverride(name="filtroPubAlvo", column=@Column(name="FILTRO_PUB_ALVO", nullable=false, length=20) ), 
        @AttributeOverride(name="tipoQuestionario", column=@Column(name="TIPO_QUESTIONARIO", nullable=false, length=20) ), 
        @AttributeOverride(name="questionario", column=@Column(name="QUESTIONARIO", nullable=false, length=20) ), 
        @AttributeOverride(name="aplicacao", column=@Column(name="APLICACAO", nullable=false, length=20) ) } )
    public PubAlvoAplicId getId() {
        return this.id;
    }
    
    public void setId(PubAlvoAplicId id) {
        this.id = id;
    }
/**
 * Joins on TIPO_OBJETO and FILTRO_PUB_ALVO, which the id already owns, hence insertable and
 * updatable false. Calling setFiltroPubAlvo alone changes no column. Because of the lazy fetch,
 * the getter may return a proxy that loads on first use.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="TIPO_OBJETO", referencedColumnName="TIPO_OBJETO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="FILTRO_PUB_ALVO", referencedColumnName="FILTRO_PUB_ALVO", nullable=false, insertable=false, updatable=false)}) 
    public FiltroPubAlvo getFiltroPubAlvo() {
        return this.filtroPubAlvo;
    }
    
    public void setFiltroPubAlvo(FiltroPubAlvo filtroPubAlvo) {
        this.filtroPubAlvo = filtroPubAlvo;
    }
/**
 * Same read-only pattern over TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO. To point the row at
 * another application, change those parts of the id.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="TIPO_QUESTIONARIO", referencedColumnName="TIPO_QUESTIONARIO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="QUESTIONARIO", referencedColumnName="QUESTIONARIO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="APLICACAO", referencedColumnName="APLICACAO", nullable=false, insertable=false, updatable=false)}) 
    public AplicQuestionario getAplicQuestionario() {
        return this.aplicQuestionario;
    }
    
    public void setAplicQuestionario(AplicQuestionario aplicQuestionario) {
        this.aplicQuestionario = aplicQuestionario;
    }
    
    @Column(name="OBRIGATORIO", nullable=false, length=1)
    public char getObrigatorio() {
        return this.obrigatorio;
    }
    
    public void setObrigatorio(char obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

}

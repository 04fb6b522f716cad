/*
 * Maps LY_INF_GERAIS_INSC_ON_LINE rows, each tying a required OfertaCurso and an optional
 * CamposInscPadrao to a one-character EXIBE_ITEM flag, an optional page of up to 100 characters
 * and a PADRAO text of up to 2000. Annotations on getters give property access, and both
 * associations load lazily, so they are fetched on first use. The numeric key has no generator, so
 * callers must supply it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_INF_GERAIS_INSC_ON_LINE")
public class InfGeraisInscOnLine  implements Serializable {


     private static final long serialVersionUID = 1L;
	/**
	 * A primitive long, so an instance from the no-argument constructor has id 0 until
	 * setIdInfGeraisInscOnLine is called.
	 */
	private long idInfGeraisInscOnLine;
     private CamposInscPadrao camposInscPadrao;
     private OfertaCurso ofertaCurso;
     /**
      * A primitive char is never null in Java; the no-argument constructor leaves it as the zero
      * character until it is set.
      */
     private char exibeItem;
     private String paginaWeb;
     private String padrao;

    public InfGeraisInscOnLine() {
    }

	
    /**
     * Covers only the NOT NULL columns; the CamposInscPadrao link, page and PADRAO text stay null.
     */
    public InfGeraisInscOnLine(long idInfGeraisInscOnLine, OfertaCurso ofertaCurso, char exibeItem) {
        this.idInfGeraisInscOnLine = idInfGeraisInscOnLine;
        this.ofertaCurso = ofertaCurso;
        this.exibeItem = exibeItem;
    }
    public InfGeraisInscOnLine(long idInfGeraisInscOnLine, CamposInscPadrao camposInscPadrao, OfertaCurso ofertaCurso, char exibeItem, String paginaWeb, String padrao) {
       this.idInfGeraisInscOnLine = idInfGeraisInscOnLine;
       this.camposInscPadrao = camposInscPadrao;
       this.ofertaCurso = ofertaCurso;
       this.exibeItem = exibeItem;
       this.paginaWeb = paginaWeb;
       this.padrao = padrao;
    }
   
     @Id 

    @Column(name="ID_INF_GERAIS_INSC_ON_LINE", unique=true, nullable=false, precision=10, scale=0)
    public long getIdInfGeraisInscOnLine() {
        return this.idInfGeraisInscOnLine;
    }
    
    public void setIdInfGeraisInscOnLine(long idInfGeraisInscOnLine) {
        this.idInfGeraisInscOnLine = idInfGeraisInscOnLine;
    }
/**
 * ID_CAMPOS_INSC_PADRAO has no nullable=false, so a row may exist without this link.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="ID_CAMPOS_INSC_PADRAO")
    public CamposInscPadrao getCamposInscPadrao() {
        return this.camposInscPadrao;
    }
    
    public void setCamposInscPadrao(CamposInscPadrao camposInscPadrao) {
        this.camposInscPadrao = camposInscPadrao;
    }
/**
 * OFERTA_DE_CURSO is NOT NULL, so ofertaCurso must be set before the row is saved.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="OFERTA_DE_CURSO", nullable=false)
    public OfertaCurso getOfertaCurso() {
        return this.ofertaCurso;
    }
    
    public void setOfertaCurso(OfertaCurso ofertaCurso) {
        this.ofertaCurso = ofertaCurso;
    }

    
    @Column(name="EXIBE_ITEM", nullable=false, length=1)
    public char getExibeItem() {
        return this.exibeItem;
    }
    
    public void setExibeItem(char exibeItem) {
        this.exibeItem = exibeItem;
    }

    
    @Column(name="PAGINA_WEB", length=100)
    public String getPaginaWeb() {
        return this.paginaWeb;
    }
    
    public void setPaginaWeb(String paginaWeb) {
        this.paginaWeb = paginaWeb;
    }

    
    @Column(name="PADRAO", length=2000)
    public String getPadrao() {
        return this.padrao;
    }
    
    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }




}

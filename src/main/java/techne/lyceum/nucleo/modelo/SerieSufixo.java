/*
 * Entity for table LY_SERIE_SUFIXO, identified by a SerieSufixoId and holding an optional
 * descricao. Its lazy many-to-one link to Serie reuses four of the key's columns. The embedded key
 * alone writes those columns, and the Serie link only reads through them.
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
@Table(name="LY_SERIE_SUFIXO")

public class SerieSufixo implements Serializable {


	private static final long serialVersionUID = 1L;
	private SerieSufixoId id;
	/**
	 * This association is derived from the key columns, so assigning a different Serie here does
	 * not change which row is referenced.
	 */
	private Serie serie;
	private String descricao;

    public SerieSufixo() {
    }

	
    /**
     * This constructor leaves descricao null, which the nullable DESCRICAO column accepts.
     */
    public SerieSufixo(SerieSufixoId id, Serie serie) {
        this.id = id;
        this.serie = serie;
    }
    public SerieSufixo(SerieSufixoId id, Serie serie, String descricao) {
       this.id = id;
       this.serie = serie;
       this.descricao = descricao;
    }
   
     /**
      * The overrides repeat the column names and sizes of each SerieSufixoId property. Any change
      * here must stay consistent with the join columns below.
      */
     @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="serie", column=@Column(name="SERIE", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="sufixo", column=@Column(name="SUFIXO", nullable=false, length=20) ) } )
    public SerieSufixoId getId() {
        return this.id;
    }
    
    public void setId(SerieSufixoId id) {
        this.id = id;
    }
/**
 * CURSO, TURNO, CURRICULO and SERIE are already written by the embedded id. Marking the join
 * read-only keeps a second writable mapping of the same columns, which the provider rejects, out
 * of the model. Pointing at another Serie means changing the id fields. LAZY defers loading the
 * Serie until first access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="SERIE", referencedColumnName="SERIE", nullable=false, insertable=false, updatable=false)} )

    public Serie getSerie() {
        return this.serie;
    }
    
    public void setSerie(Serie serie) {
        this.serie = serie;
    }
    
    /**
     * Optional free text of up to 100 characters.
     */
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }




}

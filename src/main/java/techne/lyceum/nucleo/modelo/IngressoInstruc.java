/*
 * Maps LY_INGRESSO_INSTRUC, storing required binary content for one Concurso in a row that shares
 * that Concurso's key. Hibernate's foreign generator fills codigoConcurso from the associated
 * concurso when the entity is persisted, so the constructor takes no code and concurso must be set
 * before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_INGRESSO_INSTRUC")
public class IngressoInstruc  implements Serializable {


     private static final long serialVersionUID = 1L;
	private String codigoConcurso;
     private Concurso concurso;
     private byte[] instrucoes;

    public IngressoInstruc() {
    }

	
    public IngressoInstruc(Concurso concurso, byte[] instrucoes) {
        this.concurso = concurso;
        this.instrucoes = instrucoes;
    }
   
    /**
     * The key comes from the concurso property, giving at most one row per Concurso in the
     * CONCURSO column of up to 20 characters.
     */
    @GenericGenerator(name="generator", strategy="foreign", parameters={@Parameter(name="property", value="concurso")})
    @Id
    @GeneratedValue(generator="generator")

    @Column(name="CONCURSO", unique=true, nullable=false, length=20)
    public String getCodigoConcurso() {
        return this.codigoConcurso;
    }
    
    public void setCodigoConcurso(String codigoConcurso) {
        this.codigoConcurso = codigoConcurso;
    }

@OneToOne(fetch=FetchType.LAZY)

    @PrimaryKeyJoinColumn
    public Concurso getConcurso() {
        return this.concurso;
    }
    
    public void setConcurso(Concurso concurso) {
        this.concurso = concurso;
    }

    
    /**
     * The getter returns the stored array itself, so changes callers make to it alter this
     * entity's state.
     */
    @Column(name="INSTRUCOES", nullable=false)
    public byte[] getInstrucoes() {
        return this.instrucoes;
    }
    
    public void setInstrucoes(byte[] instrucoes) {
        this.instrucoes = instrucoes;
    }




}

/*
 * Maps the LY_TIPO_CONTATO table as a JPA entity keyed by a contact-type code of up to 20
 * characters, with an optional description of up to 100. One lazily loaded collection lists the
 * ContatoConveniado rows whose tipoContato property refers to this code. That property owns the
 * foreign key, so this side is read-only in effect.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * TipoContato
 */

@Entity
@Table(name="LY_TIPO_CONTATO")
public class TipoContato implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoContato;
    private String descricao;
    /**
     * The set starts empty. The three-argument constructor and the setter replace it with the
     * given reference, so passing null leaves it null.
     */
    private Set<ContatoConveniado> contatoConveniados = new HashSet<ContatoConveniado>(0);

    public TipoContato() {
    }

    public TipoContato(String tipoContato) {
        this.tipoContato = tipoContato;
    }

    public TipoContato(String tipoContato, String descricao, Set<ContatoConveniado> contatoConveniados) {
        this.tipoContato = tipoContato;
        this.descricao = descricao;
        this.contatoConveniados = contatoConveniados;
    }
   
    @Id 
    @Column(name="TIPO_CONTATO", unique=true, nullable=false, length=20)
    public String getTipoContato() {
        return this.tipoContato;
    }
    
    public void setTipoContato(String tipoContato) {
        this.tipoContato = tipoContato;
    }
    
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
/**
 * This is the inverse side, so adding a ContatoConveniado here without setting its tipoContato
 * writes nothing. The set loads on first access, not with this row.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoContato")
    public Set<ContatoConveniado> getContatoConveniados() {
        return this.contatoConveniados;
    }
    
    public void setContatoConveniados(Set<ContatoConveniado> contatoConveniados) {
        this.contatoConveniados = contatoConveniados;
    }




}

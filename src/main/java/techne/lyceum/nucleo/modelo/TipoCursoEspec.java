/*
 * Maps the LY_TIPO_CURSO_ESPEC table as a JPA entity whose primary key is a code of up to 20
 * characters, with an optional description of up to 100. One lazily loaded collection lists the
 * ConvHabilitCursoEspec rows whose tipoCursoEspec property points at this code. That property owns
 * the relation, so links are changed on those rows.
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
 * tipo do curso de especialização
 */

@Entity
@Table(name="LY_TIPO_CURSO_ESPEC")
public class TipoCursoEspec implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoCursoEspec;
    private String descricao;
    /**
     * The set starts empty and is replaced as-is by the full constructor or the setter, so a null
     * argument makes it null.
     */
    private Set<ConvHabilitCursoEspec> convHabilitCursoEspecs = new HashSet<ConvHabilitCursoEspec>(0);

    public TipoCursoEspec() {
    }

    public TipoCursoEspec(String tipoCursoEspec) {
        this.tipoCursoEspec = tipoCursoEspec;
    }

    public TipoCursoEspec(String tipoCursoEspec, String descricao, Set<ConvHabilitCursoEspec> convHabilitCursoEspecs) {
        this.tipoCursoEspec = tipoCursoEspec;
        this.descricao = descricao;
        this.convHabilitCursoEspecs = convHabilitCursoEspecs;
    }
   
    @Id 
    @Column(name="TIPO_CURSO_ESPEC", unique=true, nullable=false, length=20)
    public String getTipoCursoEspec() {
        return this.tipoCursoEspec;
    }
    
    public void setTipoCursoEspec(String tipoCursoEspec) {
        this.tipoCursoEspec = tipoCursoEspec;
    }
    
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
/**
 * The collection is filled from the child rows' foreign key when first accessed. Editing only this
 * set does not alter the database.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoCursoEspec")
    public Set<ConvHabilitCursoEspec> getConvHabilitCursoEspecs() {
        return this.convHabilitCursoEspecs;
    }
    
    public void setConvHabilitCursoEspecs(Set<ConvHabilitCursoEspec> convHabilitCursoEspecs) {
        this.convHabilitCursoEspecs = convHabilitCursoEspecs;
    }




}

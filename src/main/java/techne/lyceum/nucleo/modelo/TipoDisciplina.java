/*
 * Maps LY_TIPO_DISCIPLINA rows, keyed by TIPO, to an entity that holds a required description, a
 * required NIVEL0 and optional NIVEL1 and NIVEL2 codes. It also holds the lazily loaded set of
 * Disciplina rows whose tipoDisciplina attribute references it. The provider accesses all state
 * through the annotated getters.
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

@Entity
@Table(name = "LY_TIPO_DISCIPLINA")
public class TipoDisciplina implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipo;
    private String descricao;
    private String nivel0;
    private String nivel1;
    private String nivel2;
    /**
     * Empty by default. The full constructor swaps in the caller's set as is, without copying it.
     */
    private Set<Disciplina> disciplinas = new HashSet<Disciplina>(0);

    public TipoDisciplina()
    {
    }

    /**
     * Fills exactly the columns declared non-nullable (TIPO, DESCRICAO, NIVEL0), so nothing else
     * needs setting before an insert. The two optional levels stay null.
     */
    public TipoDisciplina(String tipo, String descricao, String nivel0)
    {
        this.tipo = tipo;
        this.descricao = descricao;
        this.nivel0 = nivel0;
    }

    public TipoDisciplina(String tipo, String descricao, String nivel0, String nivel1, String nivel2,
                          Set<Disciplina> disciplinas)
    {
        this.tipo = tipo;
        this.descricao = descricao;
        this.nivel0 = nivel0;
        this.nivel1 = nivel1;
        this.nivel2 = nivel2;
        this.disciplinas = disciplinas;
    }

    @Id
    @Column(name = "TIPO", unique = true, nullable = false, length = 20)
    public String getTipo()
    {
        return this.tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

    /**
     * The setter accepts null even though the column is declared non-nullable; nothing in this
     * class checks it. The same holds for NIVEL0.
     */
    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    @Column(name = "NIVEL0", nullable = false, length = 20)
    public String getNivel0()
    {
        return this.nivel0;
    }

    public void setNivel0(String nivel0)
    {
        this.nivel0 = nivel0;
    }

    @Column(name = "NIVEL1", length = 20)
    public String getNivel1()
    {
        return this.nivel1;
    }

    public void setNivel1(String nivel1)
    {
        this.nivel1 = nivel1;
    }

    @Column(name = "NIVEL2", length = 20)
    public String getNivel2()
    {
        return this.nivel2;
    }

    public void setNivel2(String nivel2)
    {
        this.nivel2 = nivel2;
    }

    /**
     * This is the inverse, lazy side of the Disciplina association. The foreign key is written
     * from Disciplina.tipoDisciplina, so changes made only to this set are not stored.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDisciplina")
    public Set<Disciplina> getDisciplinas()
    {
        return this.disciplinas;
    }

    public void setDisciplinas(Set<Disciplina> disciplinas)
    {
        this.disciplinas = disciplinas;
    }

}

/*
 * Lookup entity for LY_CAUSA_ENCERR, keyed by a string code with an optional description. It
 * exposes the CursoConcluido rows that reference it through their causaEncerramento property,
 * which owns that relation; this side only reflects it.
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
@Table(name = "LY_CAUSA_ENCERR")
public class CausaEncerramento implements Serializable {

    private static final long serialVersionUID = 1L;

    private String codCausaEncerramento;
    private String descricao;
    private Set<CursoConcluido> cursosConcluidos = new HashSet<>(0);

    public CausaEncerramento() {
    }

    /**
     * Sets only the key. The description stays null and the set stays empty.
     */
    public CausaEncerramento(String codCausaEncerramento) {
        this.codCausaEncerramento = codCausaEncerramento;
    }

    public CausaEncerramento(String codCausaEncerramento, String descricao,
                             Set<CursoConcluido> CursoConcluidos) {
        this.codCausaEncerramento = codCausaEncerramento;
        this.descricao = descricao;
        this.cursosConcluidos = CursoConcluidos;
    }

    /**
     * The caller supplies the key, because no generation strategy is declared.
     */
    @Id
    @Column(name = "CAUSA_ENCERR", unique = true, nullable = false, length = 20)
    public String getCodCausaEncerramento() {
        return this.codCausaEncerramento;
    }

    public void setCodCausaEncerramento(String codCausaEncerramento) {
        this.codCausaEncerramento = codCausaEncerramento;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * A lazily loaded inverse side. Adding to this set without setting the CursoConcluido's
     * causaEncerramento writes nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "causaEncerramento")
    public Set<CursoConcluido> getCursosConcluidos() {
        return this.cursosConcluidos;
    }

    public void setCursosConcluidos(Set<CursoConcluido> CursoConcluidos) {
        this.cursosConcluidos = CursoConcluidos;
    }
}

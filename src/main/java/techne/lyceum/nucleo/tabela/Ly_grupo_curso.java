/*
 * Maps the LY_GRUPO_CURSO table, keyed by the grupo_curso code, with a required description and
 * two optional values: a curso_global code of up to 20 characters and a one-character sobrepor
 * value. All values live in the inherited Entidade store under lowercase keys, and getPK returns
 * the code itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
@Table(name="LY_GRUPO_CURSO")
public class Ly_grupo_curso extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="GRUPO_CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo_curso() {
        return super.getString("grupo_curso");
    }
    public void setGrupo_curso(String grupo_curso) {
        super.put("grupo_curso", grupo_curso);
    }

    @Column(name="DESCRICAO", nullable=false, length=100)
    @NotNull
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name="CURSO_GLOBAL", length=20)
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso_global() {
        return super.getString("curso_global");
    }
    public void setCurso_global(String curso_global) {
        super.put("curso_global", curso_global);
    }

    @Column(name="SOBREPOR", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getSobrepor() {
        return super.getString("sobrepor");
    }
    public void setSobrepor(String sobrepor) {
        super.put("sobrepor", sobrepor);
    }

    @Transient
    public Serializable getPK() {
        return getGrupo_curso();
    }

}

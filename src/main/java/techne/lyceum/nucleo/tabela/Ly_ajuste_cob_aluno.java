package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * A row is identified by chave and aluno together. Both are required, and they are the table's
 * only columns.
 */
@Entity
@IdClass(Ly_ajuste_cob_alunoId.class)
@Table(name = "LY_AJUSTE_COB_ALUNO")
public class Ly_ajuste_cob_aluno extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Transient
    public Serializable getPK() {
        Ly_ajuste_cob_alunoId pk = new Ly_ajuste_cob_alunoId();
        pk.setChave(getChave());
        pk.setAluno(getAluno());
        return pk;
    }
}

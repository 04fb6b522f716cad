package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Bloqueio de boleto de um aluno numa sessão.
 */
@Entity
@Table(name = "LY_ALU_BLOQUEIA_BOLETO")
public class AluBloqueiaBoleto implements Serializable {

    /**
     * The row holds nothing but its key. A block is recorded by inserting a row and lifted by
     * removing it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sessão and aluno together identify the block. One aluno can be blocked in several sessions,
     * but only once in the same session.
     */
    private AluBloqueiaBoletoId id;

    /**
     * Cria um novo AluBloqueiaBoleto vazio.
     */
    public AluBloqueiaBoleto() {
    }

    /**
     * Cria um novo AluBloqueiaBoleto com os dados fornecidos.
     *
     * @param id chave primária (sessão e aluno)
     */
    public AluBloqueiaBoleto(AluBloqueiaBoletoId id) {
        // The id must be complete before persisting, since both key columns are NOT NULL.
        this.id = id;
    }

    /**
     * Retorna o id do bloqueio.
     *
     * @return id chave primária (sessão e aluno)
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))})
    public AluBloqueiaBoletoId getId() {
        return this.id;
    }

    /**
     * Altera o id do bloqueio.
     *
     * @param id chave primária (sessão e aluno)
     */
    public void setId(AluBloqueiaBoletoId id) {
        this.id = id;
    }

}

/*
 * Maps one row of LY_AUTORIZACAO_ALUNO_IMG, keyed by the same three columns as
 * LY_AUTORIZACAO_ALUNO, onto an Entidade. Each value is stored with put under a lowercase key and
 * read back by a typed getter. The @Id getters supply the composite key named in @IdClass. getPK
 * assembles a Ly_autorizacao_aluno_imgId from their current values, while IMAGEM and CODIGO_HASH
 * are required payload outside the key.
 */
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
 * Persistent class for entity stored in table "LY_AUTORIZACAO_ALUNO_IMG"
 */
@Entity
@IdClass(Ly_autorizacao_aluno_imgId.class)
@Table(name = "LY_AUTORIZACAO_ALUNO_IMG")
public class Ly_autorizacao_aluno_img extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_autorizacao_aluno_img() {
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        // The key strings passed to getString and put must match exactly, because getPK reads the
        // key only through these getters.
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Id
    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return super.getLong("solicitacao");
    }

    public void setSolicitacao(Long solicitacao) {
        super.put("solicitacao", solicitacao);
    }

    @Id
    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getItem_solicitacao() {
        return super.getLong("item_solicitacao");
    }

    public void setItem_solicitacao(Long item_solicitacao) {
        super.put("item_solicitacao", item_solicitacao);
    }

    @Column(name = "IMAGEM", nullable = false, length = 2147483647)
    @NotNull
    @Size(max = 2147483647, message = "deve ter no máximo {max} caracteres")
    public String getImagem() {
        // IMAGEM has its column length and @Size both set to Integer.MAX_VALUE (2147483647).
        // Neither the mapping nor validation therefore limits its length below what a Java String
        // can hold, but @NotNull still requires a value.
        return super.getString("imagem");
    }

    public void setImagem(String imagem) {
        super.put("imagem", imagem);
    }

    @Column(name = "CODIGO_HASH", nullable = false, length = 30)
    @NotNull
    @Size(max = 30, message = "deve ter no máximo {max} caracteres")
    public String getCodigo_hash() {
        // CODIGO_HASH is required and limited to 30 characters; validation reports a longer value.
        return super.getString("codigo_hash");
    }

    public void setCodigo_hash(String codigo_hash) {
        super.put("codigo_hash", codigo_hash);
    }

    @Transient
    public Serializable getPK() {
        // The key is copied through the getters at call time, so it reflects the values last
        // stored under the three key names.
        Ly_autorizacao_aluno_imgId pk = new Ly_autorizacao_aluno_imgId();
        pk.setAluno(getAluno());
        pk.setSolicitacao(getSolicitacao());
        pk.setItem_solicitacao(getItem_solicitacao());
        return pk;
    }

}

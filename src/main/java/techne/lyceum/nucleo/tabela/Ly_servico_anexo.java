/*
 * Maps one LY_SERVICO_ANEXO row to a JPA entity keyed by a single database-generated number.
 * Besides the key, the row carries a byte-array column and its nome_arq, tamanho, extensao, tipo
 * and data columns. Column values live under lower-case keys in the inherited Entidade store and
 * are reached through the annotated getters and setters by JPA property access. Every row must
 * carry solicitacao and item_solicitacao values. getPK returns the generated key itself, since
 * there is no composite key class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_SERVICO_ANEXO")
public class Ly_servico_anexo extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;


    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
     @Column(name = "SEQ_SERVICO_ANEXO", nullable = false, precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getSeq_servico_anexo() {
        return super.getLong("seq_servico_anexo");
    }

    public void setSeq_servico_anexo(Long seq_servico_anexo) {
        super.put("seq_servico_anexo", seq_servico_anexo);
    }

     @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return super.getLong("solicitacao");
    }

    public void setSolicitacao(Long solicitacao) {
        super.put("solicitacao", solicitacao);
    }

     @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getItem_solicitacao() {
        return super.getLong("item_solicitacao");
    }

    public void setItem_solicitacao(Long item_solicitacao) {
        super.put("item_solicitacao", item_solicitacao);
    }

     @Column(name = "NOME_ARQ", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getNome_arq() {
        return super.getString("nome_arq");
    }

    public void setNome_arq(String nome_arq) {
        super.put("nome_arq", nome_arq);
    }

     @Column(name = "TAMANHO", precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getTamanho() {
        return super.getLong("tamanho");
    }

    public void setTamanho(Long tamanho) {
        super.put("tamanho", tamanho);
    }

     @Column(name = "EXTENSAO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getExtensao() {
        return super.getString("extensao");
    }

    public void setExtensao(String extensao) {
        super.put("extensao", extensao);
    }

     @Column(name = "TIPO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getTipo() {
        return super.getString("tipo");
    }

    public void setTipo(String tipo) {
        super.put("tipo", tipo);
    }

     /**
      * Reads the stored value with a plain cast. Anything other than a byte array stored under
      * "arquivo" therefore raises ClassCastException here, while null casts to null.
      */
     @Column(name = "ARQUIVO")
    public byte[] getArquivo() {
        return (byte[]) super.get("arquivo");
    }

    public void setArquivo(byte[] arquivo) {
        super.put("arquivo", arquivo);
    }

     @Column(name = "DATA", length = 23)
    public java.util.Date getData() {
        return super.getDate("data");
    }

    public void setData(java.util.Date data) {
        super.put("data", data);
    }


    /**
     * Returns the single Long key directly, with no wrapper class, because the table's key is one
     * column.
     */
    @Transient
    public Serializable getPK() {
        return getSeq_servico_anexo();
    }

}

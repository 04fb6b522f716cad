/*
 * Maps one row of LY_CARTEIRINHA, a student card issue, to an entity whose values live in the
 * inherited Entidade store rather than in fields: each setter puts a value under a lowercase key,
 * and the matching getter reads that key back. JPA annotations sit on the getters, so the provider
 * uses property access and loads and saves through these same methods. A row is identified by
 * PESSOA, VIA_CARTEIRINHA and ALUNO together, and getPK copies those three into a Ly_carteirinhaId
 * for callers that need the key as one object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
 * Carteirinhas de estudantes.
 */
@Entity
@IdClass(Ly_carteirinhaId.class)
@Table(name = "LY_CARTEIRINHA")
public class Ly_carteirinha extends Entidade implements Serializable {
    
    /**
     * Serialization version for the Serializable contract; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /** Pessoa. */
    @Id
    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getPessoa() {
        // @Digits caps the value at ten integer digits, far below the range of Long: 9999999999
        // passes validation, while 10000000000 (eleven digits) fails.
        return super.getLong("pessoa");
    }
    
    /**
     * Writes under the key that getPessoa reads, so the two key strings must stay identical or the
     * value would not come back through the getter.
     */
    public void setPessoa(Long pessoa) {
        super.put("pessoa", pessoa);
    }
    

    /** Via de carteirinha. */
    @Id
    @Column(name = "VIA_CARTEIRINHA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getVia_carteirinha() {
        // Short itself allows up to 32767, but @Digits(integer = 3) limits a valid via to 999, so
        // 1000 is rejected by validation.
        return super.getShort("via_carteirinha");
    }
    
    public void setVia_carteirinha(Short via_carteirinha) {
        super.put("via_carteirinha", via_carteirinha);
    }
    

    /** C&oacute;digo de barras. */
    @Column(name = "COD_BARRAS_CARTEIRINHA", length = 30)
    @Size(max = 30, message = "deve ter no máximo {max} caracteres")
    public String getCod_barras_carteirinha() {
        // Optional: @Size accepts null, and a non-null code longer than 30 characters fails with
        // the message rendered as "deve ter no máximo 30 caracteres".
        return super.getString("cod_barras_carteirinha");
    }
    
    public void setCod_barras_carteirinha(String cod_barras_carteirinha) {
        super.put("cod_barras_carteirinha", cod_barras_carteirinha);
    }
    

    /** Aluno. */
    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        // Third part of the composite key; like the other two @Id properties, its name and type
        // must match a property of Ly_carteirinhaId, which JPA requires of an @IdClass.
        return super.getString("aluno");
    }
    
    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }
    

    /** Situa&ccedil;&atilde;o da carteirinha de estudante. */
    @Column(name = "SIT_CARTEIRINHA", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSit_carteirinha() {
        // Required and limited to 40 characters; the allowed values are not checked here, so any
        // string up to that length passes.
        return super.getString("sit_carteirinha");
    }
    
    public void setSit_carteirinha(String sit_carteirinha) {
        super.put("sit_carteirinha", sit_carteirinha);
    }
    

    /** Matr&iacute;cula inserida na catraca. */
    @Column(name = "MATRICULA_CATRACA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getMatricula_catraca() {
        return super.getString("matricula_catraca");
    }
    
    public void setMatricula_catraca(String matricula_catraca) {
        super.put("matricula_catraca", matricula_catraca);
    }
    

    /** Data em que o aluno solicitou a carteirinha. */
    @Column(name = "DT_SOLICITACAO", nullable = false, length = 23)
    @NotNull
    public Date getDt_solicitacao() {
        // In JPA, length applies only to string columns, so it does not constrain this Date;
        // @NotNull is what makes the request date mandatory.
        return super.getDate("dt_solicitacao");
    }
    
    public void setDt_solicitacao(Date dt_solicitacao) {
        super.put("dt_solicitacao", dt_solicitacao);
    }
    

    /** Usu&aacute;rio. */
    @Column(name = "USUARIO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUsuario() {
        return super.getString("usuario");
    }
    
    public void setUsuario(String usuario) {
        super.put("usuario", usuario);
    }
    

    /** Motivo. */
    @Column(name = "MOTIVO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMotivo() {
        return super.getString("motivo");
    }
    
    public void setMotivo(String motivo) {
        super.put("motivo", motivo);
    }
    

    /** Data informada na hora da altera&ccedil;&atilde;o da situa&ccedil;&atilde;o. */
    @Column(name = "DATA_ALT_SITUACAO", length = 23)
    public Date getData_alt_situacao() {
        // Nullable, unlike dt_solicitacao, so a row can be saved with no date of status change.
        return super.getDate("data_alt_situacao");
    }
    
    public void setData_alt_situacao(Date data_alt_situacao) {
        super.put("data_alt_situacao", data_alt_situacao);
    }
    

    /** Data em que a carteirinha de estudante foi impressa. */
    @Column(name = "DT_IMPRESSAO", length = 23)
    public Date getDt_impressao() {
        // Nullable, so a card row can exist with no print date recorded.
        return super.getDate("dt_impressao");
    }
    
    public void setDt_impressao(Date dt_impressao) {
        super.put("dt_impressao", dt_impressao);
    }
    

    /** Data da &uacute;ltima atualiza&ccedil;&atilde;o. */
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStamp_atualizacao() {
        return super.getDate("stamp_atualizacao");
    }
    
    public void setStamp_atualizacao(Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }
    

    /**
     * Data em que a carteirinha de estudante foi impressa na unidade.
     */
    @Column(name = "DT_IMPRESSAO_UNIDADE", length = 23)
    public Date getDt_impressao_unidade() {
        return super.getDate("dt_impressao_unidade");
    }
    
    public void setDt_impressao_unidade(Date dt_impressao_unidade) {
        super.put("dt_impressao_unidade", dt_impressao_unidade);
    }
    

    /** Obt&eacute;m chave prim&aacute;ria. */
    @Transient
    public Serializable getPK() {
        // Builds a new key object on each call from the current values, so an unset part ends up
        // in the key as whatever the getter returns; two calls give distinct objects that are
        // equal under Ly_carteirinhaId.equals. @Transient keeps getPK out of the mapping, since
        // under property access it would otherwise be read as a persistent PK column.
        Ly_carteirinhaId pk = new Ly_carteirinhaId();
        pk.setPessoa(getPessoa());
        pk.setVia_carteirinha(getVia_carteirinha());
        pk.setAluno(getAluno());
        return pk;
    }
    
}

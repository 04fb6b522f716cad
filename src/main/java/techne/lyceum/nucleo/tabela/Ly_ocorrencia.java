/*
 * Maps one row of LY_OCORRENCIA, whose identity is the four-part key ALUNO, DATA, ORDEM and TIPO
 * declared through Ly_ocorrenciaId. Every property is read and written through the inherited
 * Entidade store under its lowercase column name, with a typed reader (getString, getDate,
 * getShort, getByte, getLong) matching the property's Java type. The four @Id getters must keep
 * the same names and types as the properties of Ly_ocorrenciaId, because @IdClass pairs them by
 * name. getPK copies those four values into a fresh key object whenever a Serializable identity is
 * needed.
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

@Entity
@IdClass(Ly_ocorrenciaId.class)
@Table(name = "LY_OCORRENCIA")
public class Ly_ocorrencia extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_ocorrencia() {
        super();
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

    /**
     * Key part holding a full Date, so two occurrences for the same ALUNO and TIPO are distinct if
     * their DATA values differ by even a millisecond.
     */
    @Id
    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
    public Date getData() {
        return super.getDate("data");
    }

    public void setData(Date data) {
        super.put("data", data);
    }

    @Id
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getOrdem() {
        return super.getShort("ordem");
    }

    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }

    /**
     * TIPO allows 40 characters, twice the limit of the other string key part.
     */
    @Id
    @Column(name = "TIPO", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo() {
        return super.getString("tipo");
    }

    public void setTipo(String tipo) {
        super.put("tipo", tipo);
    }

    @Column(name = "DESCRICAO", length = Integer.MAX_VALUE)
    @Size(max = Integer.MAX_VALUE, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name = "USUARIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUsuario() {
        return super.getString("usuario");
    }

    public void setUsuario(String usuario) {
        super.put("usuario", usuario);
    }

    /**
     * ANO allows four digits, so 9999 passes and 10000 fails validation even though a Short could
     * hold it.
     */
    @Column(name = "ANO", precision = 4, scale = 0)
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    /**
     * PERIODO is a Byte, which already limits it to -128..127; the two-digit check additionally
     * rejects 100 to 127 and -100 to -128.
     */
    @Column(name = "PERIODO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Column(name = "DISCIPLINA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    @Column(name = "TURMA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurma() {
        return super.getString("turma");
    }

    public void setTurma(String turma) {
        super.put("turma", turma);
    }

    @Column(name = "ATIVIDADE", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getAtividade() {
        return super.getString("atividade");
    }

    public void setAtividade(String atividade) {
        super.put("atividade", atividade);
    }

    @Column(name = "MOTIVO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMotivo() {
        return super.getString("motivo");
    }

    public void setMotivo(String motivo) {
        super.put("motivo", motivo);
    }

    @Column(name = "ACAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getAcao() {
        return super.getString("acao");
    }

    public void setAcao(String acao) {
        super.put("acao", acao);
    }

    @Column(name = "DT_INICIO_ACAO", length = 23)
    public Date getDt_inicio_acao() {
        return super.getDate("dt_inicio_acao");
    }

    public void setDt_inicio_acao(Date dt_inicio_acao) {
        super.put("dt_inicio_acao", dt_inicio_acao);
    }

    @Column(name = "DT_FIM_ACAO", length = 23)
    public Date getDt_fim_acao() {
        return super.getDate("dt_fim_acao");
    }

    public void setDt_fim_acao(Date dt_fim_acao) {
        super.put("dt_fim_acao", dt_fim_acao);
    }

    /**
     * NOTIFICA_RESP and NOTIFICA_RESP_FINAN each hold at most one character; a longer string fails
     * validation, because the setter stores it unchanged.
     */
    @Column(name = "NOTIFICA_RESP", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getNotifica_resp() {
        return super.getString("notifica_resp");
    }

    public void setNotifica_resp(String notifica_resp) {
        super.put("notifica_resp", notifica_resp);
    }

    @Column(name = "NOTIFICA_RESP_FINAN", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getNotifica_resp_finan() {
        return super.getString("notifica_resp_finan");
    }

    public void setNotifica_resp_finan(String notifica_resp_finan) {
        super.put("notifica_resp_finan", notifica_resp_finan);
    }

    /**
     * STATUS and SITUACAO_SS share a 15-character limit.
     */
    @Column(name = "STATUS", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getStatus() {
        return super.getString("status");
    }

    public void setStatus(String status) {
        super.put("status", status);
    }

    /**
     * STAMP_ATUALIZACAO is an ordinary nullable column; nothing in this class fills it in, so it
     * is set only through this setter.
     */
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStamp_atualizacao() {
        return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(Date stamp_atualizacao) {
        super.put("stamp_atualizacao", stamp_atualizacao);
    }

    /**
     * NUM_FUNC allows up to 15 digits, well inside the range of Long, so the bound comes from
     * validation rather than from the Java type.
     */
    @Column(name = "NUM_FUNC", precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getNum_func() {
        return super.getLong("num_func");
    }

    public void setNum_func(Long num_func) {
        super.put("num_func", num_func);
    }

    /**
     * SOLICITACAO is limited to 10 digits: 9999999999 passes and 10000000000 fails validation,
     * although a Long could hold more.
     */
    @Column(name = "SOLICITACAO", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return super.getLong("solicitacao");
    }

    public void setSolicitacao(Long solicitacao) {
        super.put("solicitacao", solicitacao);
    }

    @Column(name = "SITUACAO_SS", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getSituacao_ss() {
        return super.getString("situacao_ss");
    }

    public void setSituacao_ss(String situacao_ss) {
        super.put("situacao_ss", situacao_ss);
    }

    /**
     * EXIGE_CIENCIA, DT_CIENTE and PESSOA_CIENCIA are independent nullable columns; this class
     * does not check that they are filled together.
     */
    @Column(name = "EXIGE_CIENCIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getExige_ciencia() {
        return super.getString("exige_ciencia");
    }

    public void setExige_ciencia(String exige_ciencia) {
        super.put("exige_ciencia", exige_ciencia);
    }

    @Column(name = "DT_CIENTE", length = 23)
    public Date getDt_ciente() {
        return super.getDate("dt_ciente");
    }

    public void setDt_ciente(Date dt_ciente) {
        super.put("dt_ciente", dt_ciente);
    }

    /**
     * Same 10-digit bound as SOLICITACAO.
     */
    @Column(name = "PESSOA_CIENCIA", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getPessoa_ciencia() {
        return super.getLong("pessoa_ciencia");
    }

    public void setPessoa_ciencia(Long pessoa_ciencia) {
        super.put("pessoa_ciencia", pessoa_ciencia);
    }

    /**
     * FL_FIELD_01 through FL_FIELD_10 are ten identical 2000-character text columns, each under
     * its own store key; adding another one takes a new getter and setter pair with a matching
     * column name and key.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }

    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }

    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }

    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }

    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }

    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }

    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }

    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }

    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }

    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }

    /**
     * APROVADA is limited to one character, and this class places no restriction on which
     * character it holds.
     */
    @Column(name = "APROVADA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAprovada() {
        return super.getString("aprovada");
    }

    public void setAprovada(String aprovada) {
        super.put("aprovada", aprovada);
    }

    /**
     * LOTE is capped at 10 digits by validation, like SOLICITACAO and PESSOA_CIENCIA.
     */
    @Column(name = "LOTE", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getLote() {
        return super.getLong("lote");
    }

    public void setLote(Long lote) {
        super.put("lote", lote);
    }

    /**
     * Transient, so JPA does not treat this method as a mapped property named PK.
     */
    @Transient
    public Serializable getPK() {
        // A new key object is built on each call from the current four key values, so later setter
        // calls on this entity do not change a key that was already returned.
        Ly_ocorrenciaId pk = new Ly_ocorrenciaId();
        pk.setAluno(this.getAluno());
        pk.setData(this.getData());
        pk.setOrdem(this.getOrdem());
        pk.setTipo(this.getTipo());
        return pk;
    }
}

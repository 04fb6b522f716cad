/*
 * Maps one row of the LY_INTEGRACAO_FILA_EVENTOS table to a JPA entity. The getters carry the
 * column mappings and Bean Validation constraints. Values are not kept in fields but in the
 * inherited Entidade store: each setter writes under the same lowercase key its getter reads, so
 * the two key strings must stay identical for a value to round-trip. The primary key comes from a
 * database identity column. getPK exposes that key. The columns data_inclusao, sistema_destino,
 * objeto, operacao and chave_1 are required, and every other column may be left null.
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
@Table(name = "LY_INTEGRACAO_FILA_EVENTOS")
public class Ly_integracao_fila_eventos extends Entidade implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_FILA_EVENTOS", nullable = false, precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getId_fila_eventos() {
        // With precision 15 and scale 0 the id holds whole numbers up to 999,999,999,999,999,
        // which fits in a Long. Under IDENTITY the provider takes the value from the database when
        // the row is inserted.
        return super.getLong("id_fila_eventos");
    }

    public void setId_fila_eventos(Long id_fila_eventos) {
        super.put("id_fila_eventos", id_fila_eventos);
    }

    /**
     * A length of 23 is the width of a timestamp written as yyyy-MM-dd HH:mm:ss.SSS
     * (4+1+2+1+2+1+2+1+2+1+2+1+3 characters).
     */
    @Column(name = "DATA_INCLUSAO", nullable = false, length = 23)
    @NotNull
    public Date getData_inclusao() {
        return super.getDate("data_inclusao");
    }

    public void setData_inclusao(Date data_inclusao) {
        super.put("data_inclusao", data_inclusao);
    }

    @Column(name = "SISTEMA_DESTINO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getSistema_destino() {
        return super.getString("sistema_destino");
    }

    public void setSistema_destino(String sistema_destino) {
        super.put("sistema_destino", sistema_destino);
    }

    @Column(name = "OBJETO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getObjeto() {
        return super.getString("objeto");
    }

    public void setObjeto(String objeto) {
        super.put("objeto", objeto);
    }

    @Column(name = "OPERACAO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getOperacao() {
        return super.getString("operacao");
    }

    public void setOperacao(String operacao) {
        super.put("operacao", operacao);
    }

    @Column(name = "CHAVE_1", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_1() {
        return super.getString("chave_1");
    }

    public void setChave_1(String chave_1) {
        super.put("chave_1", chave_1);
    }

    @Column(name = "CHAVE_2", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_2() {
        return super.getString("chave_2");
    }

    public void setChave_2(String chave_2) {
        super.put("chave_2", chave_2);
    }

    @Column(name = "CHAVE_3", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_3() {
        return super.getString("chave_3");
    }

    public void setChave_3(String chave_3) {
        super.put("chave_3", chave_3);
    }

    @Column(name = "CHAVE_4", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_4() {
        return super.getString("chave_4");
    }

    public void setChave_4(String chave_4) {
        super.put("chave_4", chave_4);
    }

    @Column(name = "CHAVE_5", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_5() {
        return super.getString("chave_5");
    }

    public void setChave_5(String chave_5) {
        super.put("chave_5", chave_5);
    }

    @Column(name = "CHAVE_6", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_6() {
        return super.getString("chave_6");
    }

    public void setChave_6(String chave_6) {
        super.put("chave_6", chave_6);
    }

    @Column(name = "CHAVE_7", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_7() {
        return super.getString("chave_7");
    }

    public void setChave_7(String chave_7) {
        super.put("chave_7", chave_7);
    }

    @Column(name = "CHAVE_8", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_8() {
        return super.getString("chave_8");
    }

    public void setChave_8(String chave_8) {
        super.put("chave_8", chave_8);
    }

    @Column(name = "CHAVE_9", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_9() {
        return super.getString("chave_9");
    }

    public void setChave_9(String chave_9) {
        super.put("chave_9", chave_9);
    }

    @Column(name = "CHAVE_10", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getChave_10() {
        return super.getString("chave_10");
    }

    public void setChave_10(String chave_10) {
        super.put("chave_10", chave_10);
    }

    @Column(name = "DATA_INTEGRACAO", length = 23)
    public Date getData_integracao() {
        return super.getDate("data_integracao");
    }

    public void setData_integracao(Date data_integracao) {
        super.put("data_integracao", data_integracao);
    }

    @Column(name = "DATA_ERRO", length = 23)
    public Date getData_erro() {
        return super.getDate("data_erro");
    }

    public void setData_erro(Date data_erro) {
        super.put("data_erro", data_erro);
    }

    @Column(name = "MSG_ERRO", length = 7000)
    @Size(max = 7000, message = "deve ter no máximo {max} caracteres")
    public String getMsg_erro() {
        return super.getString("msg_erro");
    }

    public void setMsg_erro(String msg_erro) {
        super.put("msg_erro", msg_erro);
    }

    @Column(name = "IGNORAR", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIgnorar() {
        return super.getString("ignorar");
    }

    public void setIgnorar(String ignorar) {
        super.put("ignorar", ignorar);
    }

    @Transient
    public Serializable getPK() {
        return getId_fila_eventos();
    }

}

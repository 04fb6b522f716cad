/*
 * Maps one row of LY_DATA_PROCESSAMENTO to a plain JPA entity with no associations, keyed by a
 * numeric sequence. The mapping annotations sit on the getters, so the persistence provider reads
 * and writes state through the getter and setter pairs rather than through the fields directly.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_DATA_PROCESSAMENTO")
public class DataProcessamento implements Serializable {

	private static final long serialVersionUID = 1L;
	private long seqProc;
	private String tipoEvento;
	private short ano;
	private byte mes;
	private Date dataFechamento;
	private char fechada;

	/**
	 * Required by JPA to instantiate rows; until set, the primitive fields hold zero and fechada
	 * holds the null character.
	 */
	public DataProcessamento() {
	}

	public DataProcessamento(long seqProc, String tipoEvento, short ano,
			byte mes, Date dataFechamento, char fechada) {
		this.seqProc = seqProc;
		this.tipoEvento = tipoEvento;
		this.ano = ano;
		this.mes = mes;
		this.dataFechamento = dataFechamento;
		this.fechada = fechada;
	}

	/**
	 * No generator is declared, so the caller must assign a unique seqProc before persisting.
	 */
	@Id
	@Column(name = "SEQ_PROC", unique = true, nullable = false, precision = 15, scale = 0)
	public long getSeqProc() {
		return this.seqProc;
	}

	public void setSeqProc(long seqProc) {
		this.seqProc = seqProc;
	}

	@Column(name = "TIPO_EVENTO", nullable = false, length=20)
	public String getTipoEvento() {
		return this.tipoEvento;
	}

	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	/**
	 * ano is a short and mes a byte, matching the four-digit and two-digit numeric columns.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public byte getMes() {
		return this.mes;
	}

	public void setMes(byte mes) {
		this.mes = mes;
	}

	/**
	 * Stored as a full timestamp, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_FECHAMENTO", nullable = false, length = 23)
	public Date getDataFechamento() {
		return this.dataFechamento;
	}

	public void setDataFechamento(Date dataFechamento) {
		this.dataFechamento = dataFechamento;
	}

	@Column(name = "FECHADA", nullable = false, length = 1)
	public char getFechada() {
		return this.fechada;
	}

	public void setFechada(char fechada) {
		this.fechada = fechada;
	}

}

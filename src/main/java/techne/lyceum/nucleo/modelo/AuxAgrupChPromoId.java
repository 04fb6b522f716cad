/*
 * Five-part composite key for AuxAgrupChPromo: session id, responsible party, student code, year
 * and month. Equality and hashing cover all five parts, so rows that differ only by session id are
 * distinct entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxAgrupChPromoId implements Serializable {

		private static final long serialVersionUID = 1L;
		private String sessaoId;
		private String resp;
		private String aluno;
		/**
		 * short holds any four-digit ano from precision 4, and byte, with a maximum of 127, holds
		 * any two-digit mes from precision 2.
		 */
		private short ano;
		private byte mes;

		public AuxAgrupChPromoId() {
		}

		public AuxAgrupChPromoId(String sessaoId, String resp, String aluno,
				short ano, byte mes) {
			this.sessaoId = sessaoId;
			this.resp = resp;
			this.aluno = aluno;
			this.ano = ano;
			this.mes = mes;
		}

		@Column(name = "SESSAO_ID", nullable = false, length = 40)
		public String getSessaoId() {
			return this.sessaoId;
		}

		public void setSessaoId(String sessaoId) {
			this.sessaoId = sessaoId;
		}

		@Column(name = "RESP", nullable = false, length = 20)
		public String getResp() {
			return this.resp;
		}

		public void setResp(String resp) {
			this.resp = resp;
		}

		@Column(name = "ALUNO", nullable = false, length = 20)
		public String getAluno() {
			return this.aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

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
		 * The three strings are compared null-safely, with null equal only to null. ano and mes
		 * must match by value. Every part must match for equality.
		 */
		@Override
		public boolean equals(Object other) {
			if ((this == other))
				return true;
			if ((other == null))
				return false;
			if (!(other instanceof AuxAgrupChPromoId))
				return false;
			AuxAgrupChPromoId castOther = (AuxAgrupChPromoId) other;

			return ((this.getSessaoId() == castOther.getSessaoId()) || (this
					.getSessaoId() != null
					&& castOther.getSessaoId() != null && this.getSessaoId()
					.equals(castOther.getSessaoId())))
					&& ((this.getResp() == castOther.getResp()) || (this
							.getResp() != null
							&& castOther.getResp() != null && this.getResp()
							.equals(castOther.getResp())))
					&& ((this.getAluno() == castOther.getAluno()) || (this
							.getAluno() != null
							&& castOther.getAluno() != null && this.getAluno()
							.equals(castOther.getAluno())))
					&& (this.getAno() == castOther.getAno())
					&& (this.getMes() == castOther.getMes());
		}

		@Override
		public int hashCode() {
			// short and byte widen to int with sign extension before being added. Example: all
			// three strings null, ano 1, mes 1 gives 17 → 629 → 23273 → 861101 → 31860738 →
			// 1178847307. With non-null strings, the int arithmetic can overflow and wraps around
			// silently.
			int result = 17;

			result = 37
					* result
					+ (getSessaoId() == null ? 0 : this.getSessaoId()
							.hashCode());
			result = 37 * result
					+ (getResp() == null ? 0 : this.getResp().hashCode());
			result = 37 * result
					+ (getAluno() == null ? 0 : this.getAluno().hashCode());
			result = 37 * result + this.getAno();
			result = 37 * result + this.getMes();
			return result;
		}

	}

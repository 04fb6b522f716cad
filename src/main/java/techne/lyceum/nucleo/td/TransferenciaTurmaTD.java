/*
 * Holds the origem and destino values of a turma transfer, how the destination numero de chamada
 * is chosen, and Boolean options and checks. Every field is a wrapper or reference type left null
 * until set, so null stands for not informed. The nested TipoNumeroChamada enum gives its two
 * choices readable labels and parses them back. putAll overwrites this instance with every bean
 * property read from another instance, and it relies on each getter here having a matching setter.
 */
package techne.lyceum.nucleo.td;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Date;

public class TransferenciaTurmaTD {
	/**
	 * The constants' toString gives a Portuguese display label instead of the constant name, so
	 * name() and toString() differ; fromString accepts either form.
	 */
	public enum TipoNumeroChamada {
		Final_Da_Lista("Aluno no Final da Lista"),
		Manter_No_Existente("Mantém Nº. Existente");

		private String representacao;
		
		TipoNumeroChamada(String representacao) {
			// The labels contain accented characters and "Nº.". equalsIgnoreCase in fromString
			// compares them character by character, so input must use the same accented form.
			this.representacao = representacao;
		}
		
		@Override
		public String toString() {
			return this.representacao;
		}
		
		/**
		 * A null argument returns null. A label matches ignoring case, so "aluno no final da
		 * lista" gives Final_Da_Lista. Anything else goes to valueOf, which is case-sensitive:
		 * "Manter_No_Existente" works, but "manter_no_existente" throws IllegalArgumentException.
		 */
		public static TipoNumeroChamada fromString(String valor) {
			if (valor == null) {
				return null;
			}
			// These literals repeat the constructor labels; if a label changes in only one place,
			// toString output stops parsing back through this method.
			if (valor.equalsIgnoreCase("Aluno no Final da Lista")) {
				return Final_Da_Lista;
			} else if (valor.equalsIgnoreCase("Mantém Nº. Existente")) {
				return Manter_No_Existente;
			} else {
				return TipoNumeroChamada.valueOf(valor);
			}
		}
		
	}
	// Dados Origem
	private String alunoOrigem;
	/**
	 * The Short and Byte wrappers bound year to -32768..32767 and period to -128..127, and either
	 * may be null.
	 */
	private Short anoOrigem;
	private Byte periodoOrigem;
	private String disciplinaOrigem;
	private String turmaOrigem;
	private String tipoDisciplinaOrigem;
	private Long numChamadaAnterior;
	
	// Dados Destino
	private String alunoDestino;
	private Short anoDestino;
	private Byte periodoDestino;
	private String turmaDestino;
	private String subTurma1Destino;
	private String subTurma2Destino;
	private String unidadeFisicaDestino;
	private String turmaPrefDestino;
	private String cursoDestino;
	private String turnoAlunoDestino;
	private String curriculoDestino;
	private String turnoTurmaDestino;
	private Short serieDestino;
	private String sitDetalheMatr;
	private String motivoDestino;
	private String obsDestino;
	private Date dataTransferencia;
	
	private Boolean geraNumChamada;
	
	// Tipo de Número de Chamada para a Turma de Destino
	private TipoNumeroChamada tipoNumeroChamadaDestino;
	
	// Opções
	private Boolean atualizaTurmaPreferencial;
	private Boolean removeDadosPreMatricula;
	
	// Verifica
	private Boolean verificaFrequenciaDestino;
	private Boolean verificaProvasDestino;
	private Boolean verificaHorarioDestino;
	private Boolean verificaVagaDestino;
	private Boolean incluiTrancTransfCanc;
	
	private Boolean criaNovoRA;

	/**
	 * Leaves every field null, Booleans included, so code reading these options must handle null
	 * before unboxing.
	 */
	public TransferenciaTurmaTD() {
	}

	/**
	 * Fills only the origin student, year, period and incluiTrancTransfCanc; all destination data,
	 * options and tipoNumeroChamadaDestino stay null until their setters run.
	 */
	public TransferenciaTurmaTD(String alunoOrigem, Short anoOrigem, 
								Byte periodoOrigem, Boolean incluiTrancTransfCanc) {
		this.alunoOrigem = alunoOrigem;
		this.anoOrigem = anoOrigem;
		this.periodoOrigem = periodoOrigem;
		this.incluiTrancTransfCanc = incluiTrancTransfCanc;
	}

	
	public String getAlunoOrigem() {
		return this.alunoOrigem;
	}
	
	
	/**
	 * criaNovoRA's accessors sit among the origem ones but form an ordinary property, which putAll
	 * copies like the rest.
	 */
	public Boolean getCriaNovoRA() {
		return criaNovoRA;
	}

	public void setCriaNovoRA(Boolean criaNovoRA) {
		this.criaNovoRA = criaNovoRA;
	}

	public void setAlunoOrigem(String alunoOrigem) {
		this.alunoOrigem = alunoOrigem;
	}

	public Short getAnoOrigem() {
		return this.anoOrigem;
	}

	public void setAnoOrigem(Short anoOrigem) {
		this.anoOrigem = anoOrigem;
	}

	public Byte getPeriodoOrigem() {
		return this.periodoOrigem;
	}

	public void setPeriodoOrigem(Byte periodoOrigem) {
		this.periodoOrigem = periodoOrigem;
	}

	public String getDisciplinaOrigem() {
		return this.disciplinaOrigem;
	}

	public void setDisciplinaOrigem(String disciplinaOrigem) {
		this.disciplinaOrigem = disciplinaOrigem;
	}

	public String getTurmaOrigem() {
		return this.turmaOrigem;
	}

	public void setTurmaOrigem(String turmaOrigem) {
		this.turmaOrigem = turmaOrigem;
	}
	
	public String getTipoDisciplinaOrigem() {
		return this.tipoDisciplinaOrigem;
	}

	public void setTipoDisciplinaOrigem(String tipoDisciplinaOrigem) {
		this.tipoDisciplinaOrigem = tipoDisciplinaOrigem;
	}

	public Long getNumChamadaAnterior() {
		return this.numChamadaAnterior;
	}

	public void setNumChamadaAnterior(Long numChamadaAnterior) {
		this.numChamadaAnterior = numChamadaAnterior;
	}

	public String getAlunoDestino() {
		return this.alunoDestino;
	}

	public void setAlunoDestino(String alunoDestino) {
		this.alunoDestino = alunoDestino;
	}

	public Short getAnoDestino() {
		return this.anoDestino;
	}

	public void setAnoDestino(Short anoDestino) {
		this.anoDestino = anoDestino;
	}

	public Byte getPeriodoDestino() {
		return this.periodoDestino;
	}

	public void setPeriodoDestino(Byte periodoDestino) {
		this.periodoDestino = periodoDestino;
	}

	public String getTurmaDestino() {
		return this.turmaDestino;
	}

	public void setTurmaDestino(String turmaDestino) {
		this.turmaDestino = turmaDestino;
	}

	public String getSubTurma1Destino() {
		return this.subTurma1Destino;
	}

	public void setSubTurma1Destino(String subTurma1Destino) {
		this.subTurma1Destino = subTurma1Destino;
	}

	public String getSubTurma2Destino() {
		return this.subTurma2Destino;
	}

	public void setSubTurma2Destino(String subTurma2Destino) {
		this.subTurma2Destino = subTurma2Destino;
	}

	public String getUnidadeFisicaDestino() {
		return this.unidadeFisicaDestino;
	}

	public void setUnidadeFisicaDestino(String unidadeFisicaDestino) {
		this.unidadeFisicaDestino = unidadeFisicaDestino;
	}

	public String getTurmaPrefDestino() {
		return this.turmaPrefDestino;
	}

	public void setTurmaPrefDestino(String turmaPrefDestino) {
		this.turmaPrefDestino = turmaPrefDestino;
	}

	public String getCursoDestino() {
		return this.cursoDestino;
	}

	public void setCursoDestino(String cursoDestino) {
		this.cursoDestino = cursoDestino;
	}

	public String getTurnoAlunoDestino() {
		return this.turnoAlunoDestino;
	}

	public void setTurnoAlunoDestino(String turnoAlunoDestino) {
		this.turnoAlunoDestino = turnoAlunoDestino;
	}

	public String getCurriculoDestino() {
		return this.curriculoDestino;
	}

	public void setCurriculoDestino(String curriculoDestino) {
		this.curriculoDestino = curriculoDestino;
	}

	public String getTurnoTurmaDestino() {
		return this.turnoTurmaDestino;
	}

	public void setTurnoTurmaDestino(String turnoTurmaDestino) {
		this.turnoTurmaDestino = turnoTurmaDestino;
	}

	public Short getSerieDestino() {
		return this.serieDestino;
	}

	public void setSerieDestino(Short serieDestino) {
		this.serieDestino = serieDestino;
	}

	public String getSitDetalheMatr() {
		return this.sitDetalheMatr;
	}

	public void setSitDetalheMatr(String sitDetalheMatr) {
		this.sitDetalheMatr = sitDetalheMatr;
	}

	public String getMotivoDestino() {
		return this.motivoDestino;
	}

	public void setMotivoDestino(String motivoDestino) {
		this.motivoDestino = motivoDestino;
	}

	public String getObsDestino() {
		return this.obsDestino;
	}

	public void setObsDestino(String obsDestino) {
		this.obsDestino = obsDestino;
	}

	public Date getDataTransferencia() {
		return this.dataTransferencia;
	}

	public void setDataTransferencia(Date dataTransferencia) {
		this.dataTransferencia = dataTransferencia;
	}

	/**
	 * Holds one of the two TipoNumeroChamada constants or null; nothing in this class ties it to
	 * geraNumChamada.
	 */
	public TipoNumeroChamada getTipoNumeroChamadaDestino() {
		return this.tipoNumeroChamadaDestino;
	}

	public void setTipoNumeroChamadaDestino(TipoNumeroChamada tipoNumeroChamadaDestino) {
		this.tipoNumeroChamadaDestino = tipoNumeroChamadaDestino;
	}

	public Boolean getAtualizaTurmaPreferencial() {
		return this.atualizaTurmaPreferencial;
	}

	public void setAtualizaTurmaPreferencial(Boolean atualizaTurmaPreferencial) {
		this.atualizaTurmaPreferencial = atualizaTurmaPreferencial;
	}

	public Boolean getRemoveDadosPreMatricula() {
		return this.removeDadosPreMatricula;
	}

	public void setRemoveDadosPreMatricula(Boolean removeDadosPreMatricula) {
		this.removeDadosPreMatricula = removeDadosPreMatricula;
	}

	public Boolean getVerificaFrequenciaDestino() {
		return this.verificaFrequenciaDestino;
	}

	public void setVerificaFrequenciaDestino(Boolean verificaFrequenciaDestino) {
		this.verificaFrequenciaDestino = verificaFrequenciaDestino;
	}

	public Boolean getVerificaProvasDestino() {
		return this.verificaProvasDestino;
	}

	public void setVerificaProvasDestino(Boolean verificaProvasDestino) {
		this.verificaProvasDestino = verificaProvasDestino;
	}

	public Boolean getVerificaHorarioDestino() {
		return this.verificaHorarioDestino;
	}

	public void setVerificaHorarioDestino(Boolean verificaHorarioDestino) {
		this.verificaHorarioDestino = verificaHorarioDestino;
	}

	public Boolean getVerificaVagaDestino() {
		return this.verificaVagaDestino;
	}

	public void setVerificaVagaDestino(Boolean verificaVagaDestino) {
		this.verificaVagaDestino = verificaVagaDestino;
	}

	public Boolean getIncluiTrancTransfCanc() {
		return this.incluiTrancTransfCanc;
	}

	/**
	 * The parameter name differs, but this is the write method of the incluiTrancTransfCanc
	 * property, which putAll pairs with getIncluiTrancTransfCanc.
	 */
	public void setIncluiTrancTransfCanc(Boolean verificaSituacaoMatricula) {
		this.incluiTrancTransfCanc = verificaSituacaoMatricula;
	}

	public Boolean getGeraNumChamada() {
		return this.geraNumChamada;
	}

	public void setGeraNumChamada(Boolean geraNumChamada) {
		this.geraNumChamada = geraNumChamada;
	}

	/**
	 * Copia, via introspecção, todas as propriedades de tdEntrada para esta instância.
	 * Erros na cópia são ignorados.
	 */
	public void putAll(TransferenciaTurmaTD tdEntrada) {
		// An exception, including the one a null tdEntrada causes on the first read, ends the loop
		// at that point. Properties already copied stay copied, and later ones keep their old
		// values.
		try {
			// Describes TransferenciaTurmaTD itself rather than tdEntrada's runtime class, so
			// properties added only by a subclass are not copied.
			PropertyDescriptor[] propertyDescriptors = Introspector.getBeanInfo(TransferenciaTurmaTD.class).getPropertyDescriptors();
			for (PropertyDescriptor pd : propertyDescriptors) {
				// Skips getClass, the only inherited read-only property. Every other readable
				// property declared here has a setter, so getWriteMethod is non-null. A new getter
				// without a setter would throw here and stop the copy.
				if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
					// Copies values with nulls included, so this overwrites rather than merges: a
					// null anoDestino in tdEntrada clears anoDestino here. References are shared,
					// so both instances hold the same Date in dataTransferencia.
					pd.getWriteMethod().invoke(this, pd.getReadMethod().invoke(tdEntrada));
				}
			}
		} catch (Exception e) {
		}
	}
}

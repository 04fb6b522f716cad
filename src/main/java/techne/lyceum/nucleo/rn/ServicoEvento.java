package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;

public interface ServicoEvento {

	/**
	 * Interface fields are implicitly public static final, so every implementation shares this one
	 * Byte. Compare periods with equals, not ==.
	 */
	public static final Byte PERIODO_INDEFINIDO = 99;

	
	/**
	 * Verifica se o aluno possui algum evento 15.
	 */
	public List<DataMap> verValEvento15(TipoEvento evento,
			String codAluno);
	
	/**
	 * Lista os Eventos do Boletim do aluno (booleanos)
	 */
	public DataMap verEventosBoletimAluno(String codAluno);

	/**
	 * Lista os eventos de notas para cada aluno (vincula Notas)
	 */
	public DataMap verValEventoNotas(TipoEvento evento, Short ano,
			Byte periodo, String codTurma, String codDisciplina,
			Boolean foraPeriodo);
	
	/**
	 * Lista os eventos de freq para cada aluno (vincula pelo N1 no boletim)
	 */
	public DataMap verValEventoFreq(TipoEvento evento, Short ano,
			Byte periodo, String turma, String disciplina,
			Boolean foraPeriodo);
	
	
	/**
	 * Verifica se existe evento cadastrado por disciplina em alguma disciportesp, boletim, notas , freq, turma0, turma1
	 */
	DataMap verificaExisteEvento(TipoEvento eventoDeleta,  String disciplina, Short ano,
			Byte periodo, TipoFiltro tipoFiltro, String turma, String curso, String aluno, 
			String nivel, Byte etapa);	

}

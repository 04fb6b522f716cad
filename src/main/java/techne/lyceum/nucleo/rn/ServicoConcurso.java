package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_etapa;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;

/**
 * These are read operations on concursos, each looked up by the concurso code passed in.
 */
public interface ServicoConcurso {
	// Lista os concursos.
	List<DataMap> listarConsursos();
    
	// Procura concurso.
	List<DataMap> buscaConcursos(String concurso, String descricao);
	
	// Obtem o concurso.
	Ly_concurso obterConcurso(String concurso);
	
	// Obtem idade minima do concurso
	Short obterIdadeMinimaDoConcurso(String codConcurso);
	
	// Obtem o indicador de simulado
	Boolean obterIndicadorSimuladoDoConcurso(String codConcurso);
	
	// Obtem o indicador de exigencia de local de prova do concurso
	Boolean obterIndicadorExigeLocalProvaDoConcurso(String codConcurso);
	
	// Obtem o ano de conclusao do concurso
	Short obterAnoConclusaoDoConcurso(String codConcurso);
	
	// Obtem o permitir treineiro do concurso
	Boolean obterIndicadorPermiteTreineiroDoConcurso(String codConcurso);
	
	// Obtem o indicador de agendado do concurso
	Boolean obterIndicadorAgendadoDoConcurso(String codConcurso);
	
	// Obtem a situacao do concurso.
	String obterSituacaoDoConcurso(String codConcurso);

	/**
	 * Returns the highest number of options the concurso allows.
	 */
	Short obterNumMaxOpcoesDoConcurso(String concurso);

    /**
     * The curso and opcao arguments narrow the result list for one concurso.
     */
    List<DataMap> listarResultadoConcurso(String concurso, String curso, Short opcao);

    List<DataMap> listarResultadoConcursoGerarArquivo(String concurso, String curso, Short ordem);

    /**
     * This is the same narrowing as listarResultadoConcurso, with an extra etapa filter.
     */
    List<DataMap> listarListaEspera(String concurso, String curso, Short opcao, Short etapa);

    List<DataMap> listarListaEsperaGerarArquivo(String concurso, String curso, Short ordem, Short chamada);

    Ly_concurso obterConcursoDaOfertaDeCurso(Long ofertaDeCurso, String concurso);

	boolean validarVagasDisponivel(String concurso, String curso_vest);

	void validarChamadaRealizada(String concurso, String curso_vest, Short chamadaOperacao);
	
	Integer obterMaximoEtapaIngresso(String concurso);
	
	/**
	 * Only etapas that apply on dataReferencia for the given curso and option are listed.
	 */
	List<Ly_concurso_etapa> listarEtapaConcurso(String concurso, String curso, Date dataReferencia, Long opcao);

    List<Ly_convocados_extra_opcao> listarConvocadosOpcaoExtra(String concurso, String nomeCandidato);

    List<DataMap> buscaConcursosPorUnidade(String unidade);
}

package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;

/**
 * Service contract for course offerings (Ly_oferta_curso) and their options, passwords, discounts
 * and vouchers.
 */
public interface ServicoOfertaCurso {

	List<Ly_oferta_curso> listarOfertaCursoOpcaoTurma(Long ofertaCurso, String idOpcao, Boolean ofertas, boolean ofertaEmVigencia);

	Ly_oferta_curso obterDadosOfertaCurso(Long ofertaCurso);
	
	List<DataMap> listarProximasOfertasOpcoes();

	List<DataMap> buscaOfertaCurso(Long idOfertaCurso, String tipoBusca, boolean buscaExata);

	Boolean validarSenhaOferta(Long ofertaCurso, String senha);

	BigDecimal buscarValorDoDescontoOpcaoOferta(Long ofertaCurso);

	/**
	 * valor and valorAtual are separate amounts of the same type, so swapping them still compiles.
	 */
	BigDecimal gerarValorDescontoVoucher(String codigoVoucher, BigDecimal valor, Long ofertaDeCurso, BigDecimal valorAtual);
	
	List<Ly_oferta_curso> listarOfertaCursoAtivas(Boolean destaque, String unidade, Long curso, String campus, String turno, String modalidade);
	
	List<Ly_oferta_curso> listarUnidadesFisicasAtivas(Boolean destaque, Date inicio, Long curso, String campus, String turno, String modalidade);

	Ly_oferta_curso obterOfertaAprovadaIngressoCandidato(String candidato, String ano);
 
	List<Ly_oferta_curso> listarOfertaCursoConcurso(Long idConcurso, String tipo, Boolean destaque);

	Ly_oferta_curso obterDadosOfertaCursoConcurso(Long ofertaCurso);

	void alterarDadosComplementaresOferta(DataMap dadosNovos, DataMap dadosAntigos);

}

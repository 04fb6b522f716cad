/*
 * Declares the course offer service. It covers listing and reading offers, listing upcoming offer
 * options, checking an offer password, computing a discount from an offer option or a voucher, and
 * listing active offers and physical units with an optional age-limit check. It also finds the
 * offer a candidate entered through and updates complementary offer data from new and old DataMap
 * pairs.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;

public interface ServicoOfertaCurso {

	/**
	 * apenasAtivas is a Boolean and may be passed as null, while apenasVenda is a primitive and
	 * always has a value.
	 */
	List<Ly_oferta_curso> listarOfertaCursoOpcaoTurma(Long subGrupo, String descricaoOfertaLike, Boolean apenasAtivas, boolean apenasVenda);

	Ly_oferta_curso obterDadosOfertaCurso(Long ofertaCurso);
	
	List<DataMap> listarProximasOfertasOpcoes();

	List<DataMap> buscaOfertaCurso(Long oferta, String descricao, boolean semConcurso);

	Boolean validarSenhaOferta(Long ofertaCurso, String senha);

	BigDecimal buscarValorDoDescontoOpcaoOferta(Long idOpcaoOferta);

	BigDecimal gerarValorDescontoVoucher(String codigoVoucher, BigDecimal valor, Long ofertaDeCurso, BigDecimal valorAtual);
	
	List<Ly_oferta_curso> listarOfertaCursoAtivas(Boolean verificaLimtiesIdade, String dataNascimento, Long ofertaCurso, String unidadeFisica, String concurso, String aplicacao);
	
	List<Ly_oferta_curso> listarUnidadesFisicasAtivas(Boolean verificaLimtiesIdade, Date dataNascimento, Long ofertaCurso, String unidadeFisica, String concurso, String aplicacao);

	Ly_oferta_curso obterOfertaAprovadaIngressoCandidato(String concurso, String candidato);
 
	List<Ly_oferta_curso> listarOfertaCursoConcurso(Long subGrupo, String descricaoOfertaLike, Boolean apenasAtivas);

	Ly_oferta_curso obterDadosOfertaCursoConcurso(Long ofertaCurso);

	void alterarDadosComplementaresOferta(DataMap dadosNovos, DataMap dadosAntigos);

}

/*
 * A Spring service that creates a candidate's boleto and saves it over the previous one.
 * geraBoletoCandidato validates both keys and loads the candidate and contest. It refuses a boleto
 * already paid and archives any earlier nosso numero in LY_BOLETOS_CANCELADOS. It then picks the
 * bank subclass from the contest's bank code. Each subclass computes its numbers in its
 * constructor, so creating it is enough. The results are copied into changed copies of both
 * records and passed with the originals to the contest and candidate DAOs inside one transaction.
 */
package techne.lyceum.util.boleto.candidato;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoCandidatoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidatoId;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("boletoCandidatoFactory")
public class BoletoCandidatoFactory {

	/**
	 * Injected collaborators. The first four are forwarded to each boleto subclass constructor.
	 */
	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO;
	@Autowired
	private ServicoConcursoDAO servicoConcursoDAO;
	@Autowired
	private ServicoCandidatoDAO servicoCandidatoDAO;

	@Transactional
	/**
	 * Geração de um boleto para um candidato e substituição deste
	 * boleto dentro da tabela de candidato e de concurso. Os campos
	 * PERMITE_DUPLICIDADE_RG e PERMITE_DUPLICIDADE_CPF evitam a validação
	 * de RG ou CPF previamente cadastrado.
	 */
	public void geraBoletoCandidato(String concurso, String candidato, BigDecimal valorBoleto) {
		//Validações iniciais
		LyceumException lex = new LyceumException();
		// Both missing-field errors are collected in one exception and thrown together, so the
		// caller sees every missing code at once.
		Validacoes.validarCampoObrigatorio(candidato, "Código do Candidato", lex);
		Validacoes.validarCampoObrigatorio(concurso, "Código do Concurso", lex);
		Validacoes.lancarLyceumException(lex);
		
		//Obtencao de dados candidato e concurso
		final Ly_candidatoId candidatoId = new Ly_candidatoId(concurso, candidato);
		// The candidate is looked up by contest plus candidate code, and the contest by its code
		// alone.
		final Ly_candidato dadosCandidato = repositorio.buscarPorId(candidatoId, Ly_candidato.class);
		final Ly_concurso dadosConcurso = repositorio.buscarPorId(concurso, Ly_concurso.class);

		//Validacoes candidato e concurso
		LyceumException lex2 = new LyceumException();
		Validacoes.validarObjetoNuloOuVazio(dadosCandidato, "Registro de Candidato", lex2);
		Validacoes.validarObjetoNuloOuVazio(dadosConcurso, "Registro de Concuros", lex2);
		Validacoes.lancarLyceumException(lex2);
		// Regeneration is blocked only when the boleto is flagged paid and has a payment date. A
		// paid flag without a date lets it through.
		if (Formatador.stringToBoolean(dadosCandidato.getBoleto_pago()) && !Validacoes.ehNullOuVazio(dadosCandidato.getBoleto_dt_pagamento())) {
			throw new LyceumException(MensagemLyceum.get("GeraBoletoCandidato.boleto.candidato.ja.pago"));
		}

		//Registro do boleto cancelado
		if (!Validacoes.ehNullOuVazio(dadosCandidato.getBoleto_nosso_numero())) {
			final String sql1 = "INSERT INTO LY_BOLETOS_CANCELADOS VALUES (:concurso, :candidato, :nossoNumero, :dtVencAnterior)";
			final Map<String, Object> pars1 = new HashMap<String, Object>();
			pars1.put("concurso", dadosCandidato.getConcurso());
			pars1.put("candidato", dadosCandidato.getCandidato());
			pars1.put("nossoNumero", dadosCandidato.getBoleto_nosso_numero());
			pars1.put("dtVencAnterior", dadosCandidato.getBol_dt_venc());
			repositorio.executaInsert(sql1, pars1);
		}

		//Obtencao do boleto e atualizacao dos dados de boleto no candidato e concurso
		final String codigoBanco = (dadosConcurso.getBoleto_banco() == null ? "" : dadosConcurso.getBoleto_banco().toString());
		final String codigoBancoFormatado = Formatador.preencheComZerosAEsquerda(codigoBanco, 3);
		final BoletoCandidato dadosBoleto = devolveBoletoCandidatoPorCodigoBanco(codigoBancoFormatado, dadosConcurso, dadosCandidato, valorBoleto);
		// Copies are changed instead of the loaded records, because both alterar calls take the
		// original and the changed record as separate arguments.
		Ly_candidato dadosCandidatoAlterado = new Ly_candidato();
		dadosCandidatoAlterado.putAll(dadosCandidato);
		Ly_concurso dadosConcursoAlterado = new Ly_concurso();
		dadosConcursoAlterado.putAll(dadosConcurso);
		dadosCandidatoAlterado.setBol_dt_venc(dadosBoleto.getDataVencimento());
		dadosCandidatoAlterado.setBoleto_valor(dadosBoleto.getValorDoc());
		dadosCandidatoAlterado.setBoleto_cod_barras(dadosBoleto.getCodBarras());
		dadosCandidatoAlterado.setBoleto_ipte(dadosBoleto.getIpte());
		dadosCandidatoAlterado.setBoleto_nosso_numero(dadosBoleto.getNossoNumeroLong());
		dadosCandidatoAlterado.put("PERMITE_DUPLICIDADE_RG", "S");
		dadosCandidatoAlterado.put("PERMITE_DUPLICIDADE_CPF", "S");
		dadosConcursoAlterado.setBoleto_valor(dadosBoleto.getValorDoc());
		// The contest's boleto value is set to this boleto's value and saved before the candidate.
		servicoConcursoDAO.alterar(dadosConcurso, dadosConcursoAlterado);
		// These entries go only into the changed candidate map passed to the candidate DAO.
		dadosCandidatoAlterado.put("ALTERAR_PESSOA", false);
		dadosCandidatoAlterado.put("offline", true);
		this.servicoCandidatoDAO.alterar(dadosCandidato, dadosCandidatoAlterado);
		// Pending writes are flushed inside the transaction so database errors surface from this
		// call.
		repositorio.flush();
	}

	/**
	 * Maps the padded code to a subclass: "237", "001", "353" or "033". Any other code throws with
	 * the code in the message. Construction already draws the sequence number and builds the
	 * barcode.
	 */
	private BoletoCandidato devolveBoletoCandidatoPorCodigoBanco(String codigoBanco, Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, BigDecimal valorBoleto) {
		if (codigoBanco == null) {
			throw new UnsupportedOperationException(MensagemLyceum.get("GeraBoletoCandidato.boleto.banco.nao.parametrizado"));
		}
		if (codigoBanco.equals(BoletoCandidatoBradesco.COD_BRADESCO)) {
			return new BoletoCandidatoBradesco(dadosConcurso, dadosCandidato, this.repositorio, this.servicoData, this.servicoOpcoes, this.servicoOpcoesBoletoDAO, valorBoleto);
		}
		if (codigoBanco.equals(BoletoCandidatoBB.COD_BB)) {
			return new BoletoCandidatoBB(dadosConcurso, dadosCandidato, this.repositorio, this.servicoData, this.servicoOpcoes, this.servicoOpcoesBoletoDAO, valorBoleto);
		}
		if (codigoBanco.equals(BoletoCandidatoSantander.COD_SANTANDER)) {
			return new BoletoCandidatoSantander(dadosConcurso, dadosCandidato, this.repositorio, this.servicoData, this.servicoOpcoes, this.servicoOpcoesBoletoDAO, valorBoleto);
		}
		if (codigoBanco.equals("033")) {
			return new BoletoCandidatoSantanderBanespa(dadosConcurso, dadosCandidato, this.repositorio, this.servicoData, this.servicoOpcoes, this.servicoOpcoesBoletoDAO, valorBoleto);
		}
		throw new UnsupportedOperationException(MensagemLyceum.getReplace("GeraBoletoCandidato.boleto.banco.nao.implementado", codigoBanco));
	}
}

package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;

	/**
	 * Checks whether the student can be removed by looking for rows that still reference codAluno
	 * in each dependent table. Every check always runs, even after an earlier one finds data, and
	 * adds its messages to one exception, so a single call reports all blocking records instead of
	 * only the first.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void podeRemoverLy_aluno(String codAluno) {
		// Collects the messages from every check below. It is passed to
		// Validacoes.lancarLyceumException only after the last query.
		LyceumException ex = new LyceumException();

		// The same map is bound to every query below, so each of them must use exactly the named
		// parameter :codAluno.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// This is the only check that uses existeRegistroSql. All the others fetch rows with
		// buscarSqlMap and test the list for null or empty.
		String dadosHistQuery = "SELECT DISTINCT 1 FROM LY_DADOS_HIST WHERE ALUNO = :codAluno ";
		if (repositorio.existeRegistroSql(dadosHistQuery, params)) {
			ex.addMessage(MensagemLyceum
					.getReplace("secretaria.aluno.existem.dados.historico.do.aluno",
							codAluno));
		}

		// The alias doc is the key read from each DataMap below. Renaming the alias without
		// changing the get call breaks the lookup.
		StringBuilder documentosQuery = new StringBuilder("SELECT DISTINCT DOC as doc")
			.append(" FROM LY_ALUNO_DOC_INGRESSO WHERE ALUNO = :codAluno");
		List<DataMap> documentosList = repositorio.buscarSqlMap(documentosQuery.toString(), params);
		// Treats a null result the same as an empty one, so no message is added.
		if (!Validacoes.ehNullOuVazio(documentosList)) {
			// Adds one message per distinct document. Two documents give two messages.
			for (DataMap documentoMap : documentosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.documento.para.o.aluno.verifique.documento", codAluno, documentoMap.get("doc"))
				);
			}
		}

		// The alias aviso is the key read in the loop below.
		StringBuilder avisosQuery = new StringBuilder("SELECT DISTINCT AVISO as aviso")
			.append(" FROM LY_AVISO WHERE ALUNO = :codAluno");
		List<DataMap> avisosList = repositorio.buscarSqlMap(avisosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(avisosList)) {
			for (DataMap avisosMap : avisosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.aviso.para.o.aluno.verifique.aviso", codAluno, avisosMap.get("aviso"))
				);
			}
		}

		// DISTINCT runs over the pair (concurso, candidato), so the same contest with two
		// candidate numbers gives two messages.
		StringBuilder concursoQuery = new StringBuilder("SELECT DISTINCT CONCURSO as concurso, CANDIDATO as candidato")
			.append(" FROM LY_CANDIDATO WHERE ALUNO = :codAluno");
		List<DataMap> concursoList = repositorio.buscarSqlMap(concursoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(concursoList)) {
			for (DataMap concursoMap : concursoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.concurso.para.o.aluno.verifique.concurso.candidato", codAluno, concursoMap.get("concurso"), concursoMap.get("candidato"))
				);
			}
		}

		// DISTINCT runs over all five columns. For example, one discipline and class with two
		// images gives two messages, one per image.
		StringBuilder compImagemQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre, IMAGEM AS imagem")
			.append(" FROM LY_COMP_IMAGEM WHERE ALUNO = :codAluno");
		List<DataMap> compImagemList = repositorio.buscarSqlMap(compImagemQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(compImagemList)) {
			for (DataMap compImagemMap : compImagemList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dados.frequencia.para.o.aluno.verifique.ocorrencia.frequencia.para.disciplina.turma.ano.periodo.imagem",
						codAluno, 
						compImagemMap.get("disciplina"),
						compImagemMap.get("turma"),
						compImagemMap.get("ano"),
						compImagemMap.get("semestre"),
						compImagemMap.get("imagem"))
				);
			}
		}

		StringBuilder dadosVestibularQuery = new StringBuilder("SELECT DISTINCT CURSO as curso")
			.append(" FROM LY_DADOS_VESTIBULAR WHERE ALUNO = :codAluno");
		List<DataMap> dadosVestibularList = repositorio.buscarSqlMap(dadosVestibularQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(dadosVestibularList)) {
			for (DataMap dadosVestibularMap : dadosVestibularList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.vestibular.para.o.aluno.verifique.curso", codAluno, dadosVestibularMap.get("curso"))
				);
			}
		}

		// Only whether any row exists matters, so duplicate rows still give a single message.
		StringBuilder historicoCurriculoQuery = new StringBuilder("SELECT 1 FROM LY_H_CURR_ALUNO WHERE ALUNO = :codAluno");
		List<DataMap> historicoCurriculoList = repositorio.buscarSqlMap(historicoCurriculoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoCurriculoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.tranferencia.curriculo.para.o.aluno", codAluno)
			);
		}

		// The alias curso is never read. This check only tests whether any row exists.
		StringBuilder historicoCursoQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM LY_H_CURSOS_CONCL WHERE ALUNO = :codAluno");
		List<DataMap> historicoCursoList = repositorio.buscarSqlMap(historicoCursoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoCursoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.historico.de.curso.concluido.para.o.aluno", codAluno)
			);
		}

		
		// The alias curso is never read. One message is added however many history rows the
		// student has.
		StringBuilder historicoMatriculaQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> historicoMatriculaList = repositorio.buscarSqlMap(historicoMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoMatriculaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.disciplina.no.historico.para.o.aluno", codAluno)
			);
		}

		
		// One message per distinct (disciplina, turma, ano, semestre). Only these four values are
		// passed to the message after codAluno.
		StringBuilder matriculaQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_MATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> matriculaList = repositorio.buscarSqlMap(matriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(matriculaList)) {
			for (DataMap matriculaMap : matriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.matricula.para.o.aluno.verifique.matricula.para.disciplina.turma.ano.periodo.imagem",
						codAluno, 
						matriculaMap.get("disciplina"),
						matriculaMap.get("turma"),
						matriculaMap.get("ano"),
						matriculaMap.get("semestre"))
				);
			}
		}

		// This table is keyed by ano and periodo, not semestre. The aliases must match the keys
		// read below.
		StringBuilder documentosMatriculaQuery = new StringBuilder("SELECT DISTINCT ANO AS ano, PERIODO AS periodo")
			.append(" FROM LY_MATRICULA_DOCALU WHERE ALUNO = :codAluno");
		List<DataMap> documentosMatriculaList = repositorio.buscarSqlMap(documentosMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(documentosMatriculaList)) {
			for (DataMap documentosMatriculaMap : documentosMatriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.documentacao.matricula.para.o.aluno.verifique.ano.periodo",
						codAluno, 
						documentosMatriculaMap.get("ano"),
						documentosMatriculaMap.get("periodo"))
				);
			}
		}

		
		// Same columns and message pattern as the enrollment check, applied to pre-enrollment
		// rows.
		StringBuilder preMatriculaQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> preMatriculaList = repositorio.buscarSqlMap(preMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(preMatriculaList)) {
			for (DataMap preMatriculaMap : preMatriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.pre.matricula.para.o.aluno.verifique.pre.matricula.para.disciplina.turma.ano.periodo",
						codAluno, 
						preMatriculaMap.get("disciplina"),
						preMatriculaMap.get("turma"),
						preMatriculaMap.get("ano"),
						preMatriculaMap.get("semestre"))
				);
			}
		}

		
		// The alias prova is the key read in the loop below.
		StringBuilder provaoQuery = new StringBuilder("SELECT DISTINCT PROVA as prova")
			.append(" FROM LY_MATRICULA_PROVAO WHERE ALUNO = :codAluno");
		List<DataMap> provaoList = repositorio.buscarSqlMap(provaoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(provaoList)) {
			for (DataMap provaoMap : provaoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.matricula.do.aluno.no.enade.verifique.prova", codAluno, provaoMap.get("prova"))
				);
			}
		}

		
		// Queries a view rather than a table. The alias curso is never read.
		StringBuilder trancamentoMatriculaQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM VW_TRANC_ALUNO WHERE ALUNO = :codAluno");
		List<DataMap> trancamentoMatriculaList = repositorio.buscarSqlMap(trancamentoMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(trancamentoMatriculaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.trancamento.de.per\u00edodo.para.o.aluno", codAluno)
			);
		}

		
		// The alias outraFaculdade is the key read below. One message is added per distinct other
		// institution.
		StringBuilder historicoFaculdadesQuery = new StringBuilder("SELECT DISTINCT OUTRA_FACULDADE AS outraFaculdade")
			.append(" FROM LY_HIST_FACULDADE WHERE ALUNO = :codAluno");
		List<DataMap> historicoFaculdadeList = repositorio.buscarSqlMap(historicoFaculdadesQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoFaculdadeList)) {
			for (DataMap historicoFaculdadeMap : historicoFaculdadeList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.trancamento.de.per\u00edodo.para.o.aluno",codAluno, historicoFaculdadeMap.get("outraFaculdade"))
				);
			}
		}

		
		// One message per distinct (disciplina, turma, ano, semestre) found in internship rows.
		StringBuilder estagiosQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_ESTAGIO WHERE ALUNO = :codAluno");
		List<DataMap> estagiosList = repositorio.buscarSqlMap(estagiosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(estagiosList)) {
			for (DataMap estagioMap : estagiosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.estagio.para.o.aluno.verifique.estagio.para.disciplina.turma.ano.periodo",
						codAluno, 
						estagioMap.get("disciplina"),
						estagioMap.get("turma"),
						estagioMap.get("ano"),
						estagioMap.get("semestre"))
				);
			}
		}

		
		// The alias solicitacao is the key read in the loop below.
		StringBuilder solicitacoesServicosQuery = new StringBuilder("SELECT DISTINCT SOLICITACAO AS solicitacao")
			.append(" FROM LY_SOLICITACAO_SERV WHERE ALUNO = :codAluno");
		List<DataMap> solicitacoesServicosList = repositorio.buscarSqlMap(solicitacoesServicosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(solicitacoesServicosList)) {
			for (DataMap solicitacoesServicosMap : solicitacoesServicosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.solicitacao.para.o.aluno.verifique.solicitacao", codAluno, solicitacoesServicosMap.get("solicitacao"))
				);
			}
		}

		
		// This table is matched on its codigo column, not on ALUNO. The same :codAluno parameter
		// is bound to it.
		StringBuilder questionariosQuery = new StringBuilder("SELECT 1 FROM LY_participacao_quest WHERE codigo = :codAluno");
		List<DataMap> questionariosList = repositorio.buscarSqlMap(questionariosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(questionariosList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.questionario.para.o.aluno", codAluno)
			);
		}

		
		// Only the existence of any debit row matters. One message is added at most.
		StringBuilder lancDebQuery = new StringBuilder("SELECT 1 FROM LY_LANC_DEBITO WHERE ALUNO = :codAluno");
		List<DataMap> lancDebList = repositorio.buscarSqlMap(lancDebQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(lancDebList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.divida.associada.ao.aluno", codAluno)
			);
		}

		// Uses the same message key as the debit check. A student with both debit rows and
		// payment-plan rows gets that message twice.
		StringBuilder planoPagamentoQuery = new StringBuilder("SELECT 1 FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = :codAluno");
		List<DataMap> planoPagamentoList = repositorio.buscarSqlMap(planoPagamentoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(planoPagamentoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.divida.associada.ao.aluno", codAluno)
			);
		}
		StringBuilder bolsaQuery = new StringBuilder("SELECT 1 FROM LY_BOLSA WHERE ALUNO = :codAluno");
		List<DataMap> bolsaList = repositorio.buscarSqlMap(bolsaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(bolsaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.bolsa.associada.ao.aluno", codAluno)
			);
		}


		
		// Existence check only. One message is added regardless of how many grade enrollments
		// exist.
		StringBuilder matriculaGradeQuery = new StringBuilder("SELECT 1 FROM LY_MATGRADE WHERE ALUNO = :codAluno");
		List<DataMap> matriculaGradeList = repositorio.buscarSqlMap(matriculaGradeQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(matriculaGradeList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.matricula.serie.para.o.aluno", codAluno)
			);
		}

		StringBuilder preMatriculaGradeQuery = new StringBuilder("SELECT 1 FROM LY_PREMATGRADE WHERE ALUNO = :codAluno");
		List<DataMap> preMatriculaGradeList = repositorio.buscarSqlMap(preMatriculaGradeQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(preMatriculaGradeList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.pre.matricula.serie.para.o.aluno", codAluno)
			);
		}

		
		// DISTINCT runs over the pair (papel, nomeOficial). The aliases are the keys read below.
		StringBuilder relacionamentosQuery = new StringBuilder("SELECT DISTINCT PAPEL as papel, NOME_OFICIAL as nomeOficial")
			.append(" FROM LY_RELAC_NOME_OFICIAL WHERE ALUNO = :codAluno");
		List<DataMap> relacionamentosList = repositorio.buscarSqlMap(relacionamentosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(relacionamentosList)) {
			for (DataMap relacionamentosMap : relacionamentosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.relacionamento.oficial.para.o.aluno.verifique.papel.nome.oficial", codAluno, relacionamentosMap.get("papel"), relacionamentosMap.get("nomeOficial"))
				);
			}
		}

		
		// DISTINCT runs over the pair (tipo, descricao), so the same type with two descriptions
		// gives two messages.
		StringBuilder ocorrenciasQuery = new StringBuilder("SELECT DISTINCT TIPO AS tipo, DESCRICAO AS descricao")
			.append(" FROM LY_OCORRENCIA WHERE ALUNO = :codAluno");
		List<DataMap> ocorrenciasList = repositorio.buscarSqlMap(ocorrenciasQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(ocorrenciasList)) {
			for (DataMap ocorrenciasMap : ocorrenciasList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.ocorrencia.para.o.aluno.verifique.ocorrencia.tipo.descricao", codAluno, ocorrenciasMap.get("tipo"),ocorrenciasMap.get("descricao"))
				);
			}
		}

		StringBuilder altMatriculaQuery = new StringBuilder("SELECT 1 from ly_alt_matricula WHERE ALUNO = :codAluno");
		List<DataMap> altMatriculaList = repositorio.buscarSqlMap(altMatriculaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(altMatriculaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.do.aluno.no.historico.de.alteracao.de.matricula.verificar.tela", codAluno)
			);
		}

		StringBuilder servicosExtraQuery = new StringBuilder("select 1 from ly_servicos_extras WHERE ALUNO = :codAluno");
		List<DataMap> servicosExtraList = repositorio.buscarSqlMap(servicosExtraQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(servicosExtraList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.servicos.extras.para.o.aluno.verificar.tela", codAluno)
			);
		}

		// Joins the image table to the contract table, so only contracts of this student that have
		// at least one image row count. A contract without images adds no message here.
		StringBuilder contratoAssociadoQuery = new StringBuilder("select 1 from ly_contrato_aluno_img i, ly_contrato_aluno c  where i.ID_CONTRATO_ALUNO = C.ID_CONTRATO_ALUNO and c.ALUNO = :codAluno");
		List<DataMap> contratoAssociadoList = repositorio.buscarSqlMap(contratoAssociadoQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(contratoAssociadoList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.servicos.extras.para.o.aluno.verificar.tela", codAluno)
			);
		}

		StringBuilder cobrancaQuery = new StringBuilder("select 1 from Ly_cobranca where ALUNO  = :codAluno");
		List<DataMap> cobrancaList = repositorio.buscarSqlMap(cobrancaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(cobrancaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.cobranca.para.o.aluno.verificar.tela", codAluno)
			);
		}

		// DISTINCT runs over (ano, periodo). One message is added per period with credit-transfer
		// rows.
		StringBuilder aproveitamentoQuery = new StringBuilder("SELECT DISTINCT ano as ano, periodo as periodo from ly_aproveitamento_credito WHERE ALUNO = :codAluno");
		List<DataMap> aproveitamentoList = repositorio.buscarSqlMap(aproveitamentoQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(aproveitamentoList)){
			for (DataMap aproveitamentoMap : aproveitamentoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.aproveitamento.de.credito.para.o.aluno.verifique.ano.periodo.tela", codAluno, aproveitamentoMap.get("ano"),  aproveitamentoMap.get("periodo"))
				);
			}
		}

		StringBuilder carteirinhaQuery = new StringBuilder("select 1 from LY_CARTEIRINHA where ALUNO = :codAluno");
		List<DataMap> carteirinhaList = repositorio.buscarSqlMap(carteirinhaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(carteirinhaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.carteirinha.para.o.aluno.por.favor.remova.a.carteirinha", codAluno)
			);
		}

		StringBuilder planoEstudoQuery = new StringBuilder("select 1 FROM LY_PLANO_ESTUDO WHERE ALUNO = :codAluno");
		List<DataMap> planoEstudoList = repositorio.buscarSqlMap(planoEstudoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(planoEstudoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.plano.de.estudo.para.o.aluno.por.favor.remova.o.plano.de.estudo", codAluno)
			);
		}

		StringBuilder alunoAreaQuery = new StringBuilder("select 1 from LY_ALUNO_AREA where ALUNO = :codAluno");
		List<DataMap> alunoAreaList = repositorio.buscarSqlMap(alunoAreaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(alunoAreaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.aluno.associado.a.uma.area.de.concentracao.por.favor.remova", codAluno)
			);
		}

		
		// Combines nine graduate-related tables with UNION ALL and groups by ALUNO. The result has
		// at most one row, so one message is added no matter how many of these tables hold data.
		// Each branch repeats :codAluno, and the single entry in params serves all of them.
		StringBuilder posQuery = new StringBuilder("SELECT T.ALUNO From (");
			posQuery.append("  select ALUNO from LY_DADOS_QUALIFICACAO WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_DADOS_DEFESA WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_DADOS_TRAB_CONCL WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_ORIENTADORES WHERE ALUNO = :codAluno");
			// The trailing spaces in these fragments keep the SQL keywords separated when the
			// pieces are concatenated.
			posQuery.append("  Union All ");
			posQuery.append("  select ALUNO from LY_DADOS_PROFICIENCIA WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM LY_DADOS_POS WHERE ALUNO = :codAluno");
			posQuery.append("  Union All ");
			posQuery.append("  SELECT ALUNO FROM LY_OCORRENCIAS_POS WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM ly_patrocinadores WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM LY_IMAGEM_TRAB_CONCL WHERE ALUNO = :codAluno ");
			posQuery.append(") T group by T.ALUNO");
		List<DataMap> posList = repositorio.buscarSqlMap(posQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(posList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.pos.graduacao.para.o.aluno", codAluno)
			);
		}

		// Runs after every check, so the exception carries the full list of blocking records. With
		// no messages added, ex is still passed here unchanged.
		Validacoes.lancarLyceumException(ex);
	}

}

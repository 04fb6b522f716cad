/*
 * Service logic for the relationships between people: listing, registering, changing and removing
 * them, building family and income views, recalculating per-capita family income and reading
 * flex-field values. Each public method builds its own SQL or entity key and hands it to the
 * shared injected Repositorio, which is the only state the class keeps. The write paths all run
 * validaCamposIdRelacionamento first, then validaRelacionamento with the expected existence state,
 * and removals also pass through podeRemoverLy_relacionamento_pessoa before the repository is
 * changed. Read methods return repository rows as DataMap lists, and listarRelacionados rewrites
 * part of its rows after the query.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean registered under the name "ServicoRelacionamento"; every method delegates
 * persistence and queries to the repository field, so the bean must not be used before injection
 * has set it.
 */
@Service("ServicoRelacionamento")
public class ServicoRelacionamentoImpl implements ServicoRelacionamento {

	/**
	 * Single collaborator shared by all methods; it is set only through the annotated setter below
	 * and stays null until Spring calls it.
	 */
	Repositorio repositorio;

	/**
	 * Setter injection: Spring passes the Repositorio bean here when it creates the service.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * Answers whether at least one relationship row has this person on the origin side; the
	 * existence check lets the repository stop at the first match. A null codPessoa fails at
	 * toString before any query runs.
	 */
	@Override
	public Boolean verificaSePossuiPessoasRelacionadas(Long codPessoa) {
		// Selecting the constant 1 is enough, because only the presence of a row matters to
		// existeRegistroSql.
		StringBuilder consulta = new StringBuilder(" SELECT 1  ");
		consulta.append(" FROM LY_RELACIONAMENTO_PESSOA ");
		consulta.append(" WHERE PESSOA=:codPessoa");

		DataMap pars = new DataMap();
		pars.put("codPessoa", codPessoa.toString());

		return this.repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	/**
	 * Lists the relationships that start at codPessoa, joining LY_PESSOA twice (P for the origin
	 * person, PP for the person holding the role) so both names come back with the flags and the
	 * ten flex fields. codPessoaPapel and papel are optional filters; codPessoa is mandatory.
	 */
	@Override
	public List<DataMap> listarRelacionamentosDaPessoa(Long codPessoa, Long codPessoaPapel, String papel) {
		// Rejects a missing person code before any SQL is built, so the toString call further down
		// never sees null.
		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT  ");
		consulta.append("  RP.PESSOA as pessoa, P.NOME_COMPL AS nome_pessoa, RP.PAPEL as papel, ");
		consulta.append("  RP.PESSOA_PAPEL as pessoa_papel, PP.NOME_COMPL AS nome_pessoa_papel,  ");
		consulta.append("  RP.ON_LINE as on_line, RP.RESP_LEGAL as resp_legal, ");
		consulta.append("  RP.RECEBE_EMAIL recebe_email, ");
		consulta.append("  RP.RECEBE_CORRESPONDENCIA recebe_correspondencia, ");
		consulta.append("	 RP.FL_FIELD_01 FL_FIELD_01, ");
		consulta.append("	 RP.FL_FIELD_02 FL_FIELD_02, ");
		consulta.append("	 RP.FL_FIELD_03 FL_FIELD_03, ");
		consulta.append("	 RP.FL_FIELD_04 FL_FIELD_04, ");
		consulta.append("	 RP.FL_FIELD_05 FL_FIELD_05, ");
		consulta.append("	 RP.FL_FIELD_06 FL_FIELD_06, ");
		consulta.append("	 RP.FL_FIELD_07 FL_FIELD_07, ");
		consulta.append("	 RP.FL_FIELD_08 FL_FIELD_08, ");
		consulta.append("	 RP.FL_FIELD_09 FL_FIELD_09, ");
		consulta.append("	 RP.FL_FIELD_10 FL_FIELD_10 ");
		consulta.append(" FROM   ");
		consulta.append("  LY_RELACIONAMENTO_PESSOA RP, LY_PESSOA P, LY_PESSOA PP ");
		consulta.append("WHERE   ");
		consulta.append("  RP.PESSOA = P.PESSOA and   ");
		consulta.append("  RP.PESSOA_PAPEL = PP.PESSOA and   ");
		consulta.append("  RP.PESSOA = :codPessoa  ");
		DataMap pars = new DataMap();
		pars.put("codPessoa", codPessoa.toString());

		// Each optional filter appends both its SQL clause and its bind value, so the two stay in
		// step. Example: codPessoa 10, codPessoaPapel null, papel "TIO" gives only the PESSOA and
		// PAPEL conditions.
		if (!Validacoes.ehNullOuVazio(codPessoaPapel)) {
			consulta.append(" AND RP.PESSOA_PAPEL = :codPessoaPapel ");
			pars.put("codPessoaPapel", codPessoaPapel);
		}

		// An empty or null papel adds no filter, so every role for the person is returned.
		if (!Validacoes.ehNullOuVazio(papel)) {
			consulta.append(" AND RP.PAPEL = :papel ");
			pars.put("papel", papel);
		}
		// Ordering uses the select aliases, so rows sort by origin name, then role holder's name,
		// then role.
		consulta.append(" ORDER BY NOME_PESSOA, NOME_PESSOA_PAPEL, PAPEL ");

		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	/**
	 * Transactional so the flush below and the query share one unit of work with the caller's
	 * pending changes.
	 */
	@Override
	@Transactional
	public boolean verificaSePossuiRelacRespLegal(Long codPessoa) {
		
		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");
				
		// Writes pending entity changes to the database first; the native SQL that follows reads
		// the tables directly and would otherwise miss relationships added or changed earlier in
		// the same transaction.
		this.repositorio.flush();

		StringBuilder consultar = new StringBuilder();
		consultar.append("select 1 from ly_relacionamento_pessoa ");
		consultar.append(" where pessoa = :codPessoa ");
		consultar.append(" and resp_legal = 'S' ");
		
		DataMap pars = new DataMap();
		// Here the Long itself is bound, whereas the other queries bind its string form.
		pars.put("codPessoa", codPessoa);

		return this.repositorio.existeRegistroSql(consultar.toString(), pars);
		
	}

	/**
	 * Same listing as listarRelacionamentosDaPessoa, but the role is never a filter argument and
	 * the two parent roles are always excluded, leaving only other people in charge of the person.
	 */
	@Override
	public List<DataMap> listarRelacionamentosDaPessoaOutroResp(Long codPessoa, Long codPessoaPapel) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT  ");
		consulta.append("  RP.PESSOA as pessoa, P.NOME_COMPL AS nome_pessoa, RP.PAPEL as papel, ");
		consulta.append("  RP.PESSOA_PAPEL as pessoa_papel, PP.NOME_COMPL AS nome_pessoa_papel,  ");
		consulta.append("  RP.ON_LINE as on_line, RP.RESP_LEGAL as resp_legal, RP.RECEBE_EMAIL as recebe_email, RP.RECEBE_CORRESPONDENCIA as recebe_correspondencia, ");
		consulta.append("	 RP.FL_FIELD_01 FL_FIELD_01, ");
		consulta.append("	 RP.FL_FIELD_02 FL_FIELD_02, ");
		consulta.append("	 RP.FL_FIELD_03 FL_FIELD_03, ");
		consulta.append("	 RP.FL_FIELD_04 FL_FIELD_04, ");
		consulta.append("	 RP.FL_FIELD_05 FL_FIELD_05, ");
		consulta.append("	 RP.FL_FIELD_06 FL_FIELD_06, ");
		consulta.append("	 RP.FL_FIELD_07 FL_FIELD_07, ");
		consulta.append("	 RP.FL_FIELD_08 FL_FIELD_08, ");
		consulta.append("	 RP.FL_FIELD_09 FL_FIELD_09, ");
		consulta.append("	 RP.FL_FIELD_10 FL_FIELD_10 ");
		consulta.append(" FROM   ");
		consulta.append("  LY_RELACIONAMENTO_PESSOA RP, LY_PESSOA P, LY_PESSOA PP ");
		consulta.append("WHERE   ");
		consulta.append("  RP.PESSOA = P.PESSOA and   ");
		consulta.append("  RP.PESSOA_PAPEL = PP.PESSOA and   ");
		consulta.append("  RP.PESSOA = :codPessoa  ");

		// Fixed exclusion of the 'MÃE' and 'PAI' role codes; the text must match the stored role
		// codes exactly for the rows to be left out.
		consulta.append("  AND RP.PAPEL NOT IN('MÃE','PAI') ");
		
		DataMap pars = new DataMap();
		pars.put("codPessoa", codPessoa.toString());

		// Optional narrowing to a single role holder; when codPessoaPapel is null the person's
		// whole non-parent list comes back.
		if (!Validacoes.ehNullOuVazio(codPessoaPapel)) {
			consulta.append(" AND RP.PESSOA_PAPEL = :codPessoaPapel ");
			pars.put("codPessoaPapel", codPessoaPapel);
		}
		
		consulta.append(" ORDER BY NOME_PESSOA, NOME_PESSOA_PAPEL, PAPEL ");

		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}	


	/**
	 * Registers a new relationship from a field map inside a transaction, so a validation failure
	 * leaves nothing inserted.
	 */
	@Override
	@Transactional
	public void cadastrarRelacionamento(DataMap relacionamentoMap) {

		// A null map is reported with a user message instead of failing later inside the
		// converter.
		if (relacionamentoMap == null) {
			throw new LyceumException(
					Mensagem.get("secretaria.relacionamento.pessoa.cadastro.dados.nao.informados"));
		}

		Ly_relacionamento_pessoa relacionamento = new Ly_relacionamento_pessoa();
		// Copies matching map entries onto the new entity; the key fields read next come from this
		// conversion.
		ConversorMapEntidade.mapParaEntidade(relacionamentoMap, relacionamento);

		// The composite key (pessoa, pessoa_papel, papel) is rebuilt from the entity so the same
		// validators used by update and removal can check it.
		Ly_relacionamento_pessoaId id = new Ly_relacionamento_pessoaId();
		id.setPapel(relacionamento.getPapel());
		id.setPessoa(relacionamento.getPessoa());
		id.setPessoa_papel(relacionamento.getPessoa_papel());

		// Order matters: first the three key parts must be present and refer to existing people
		// and an existing role, and only then is the key itself checked for duplicates.
		validaCamposIdRelacionamento(id);

		// Insertion mode rejects a key that already exists and, like every mode, a person related
		// to themselves.
		validaRelacionamento(id, TipoValidacao.insercao);


		this.repositorio.inserir(relacionamento);
	}

	/**
	 * Checks each part of a relationship key: missing parts are recorded in one collecting
	 * exception, while a part that is present but has no matching record throws at once with its
	 * own message, so later parts are not checked.
	 */
	private void validaCamposIdRelacionamento(Ly_relacionamento_pessoaId relacionamento) {

		LyceumException lyceumException = new LyceumException();

		// Only when the mandatory check accepts the value is the person looked up; a missing code
		// is left to the collected exception.
		if (Validacoes.validarCampoObrigatorio(relacionamento.getPessoa(), "Código da Pessoa",
				lyceumException)) {
			// The origin person must exist as an LY_PESSOA record.
			if (!repositorio.existeId(relacionamento.getPessoa(), Ly_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get("secretaria.relacionamento.pessoa.cadastro.pessoa.nao.existe"));
			}
		}

		// The person who holds the role must also exist as an LY_PESSOA record.
		if (Validacoes.validarCampoObrigatorio(relacionamento.getPessoa_papel(),
				"Código da Pessoa que exerce papel", lyceumException)) {
			if (!repositorio.existeId(relacionamento.getPessoa_papel(), Ly_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get(
								"secretaria.relacionamento.pessoa.cadastro.pessoa.exercePapel.nao.existe"));
			}
		}

		// The role code must exist in LY_PAPEL_PESSOA, the same table listarPapeisRelacionamentos
		// reads.
		if (Validacoes.validarCampoObrigatorio(relacionamento.getPapel(), "Papel", lyceumException)) {
			if (!repositorio.existeId(relacionamento.getPapel(), Ly_papel_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get("secretaria.relacionamento.pessoa.cadastro.papel.nao.existe"));
			}
		}

		// Raises the accumulated messages for missing fields, if any, after all three parts have
		// been visited.
		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Enforces the existence rule for each operation and then forbids self-relationships; the key
	 * and the operation type are both mandatory.
	 */
	private void validaRelacionamento(Ly_relacionamento_pessoaId id, TipoValidacao tipo) {

		Validacoes.validarCampoObrigatorio(id, "Dados de Primary Key do Relacionamento.");
		Validacoes.validarCampoObrigatorio(tipo, "Tipo de validação.");

		// The switch decides whether the key must be absent or present; any other type skips the
		// existence check but still reaches the self-relationship test.
		switch (tipo) {
		// Inserting requires that no relationship with the same three-part key exists yet.
		case insercao:
			if (this.repositorio.existeId(id, Ly_relacionamento_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get("secretaria.relacionamento.pessoa.cadastro.ja.cadastrada"));
			}
			break;
		// Updating requires the old key to exist already.
		case atualizacao:
			if (!this.repositorio.existeId(id, Ly_relacionamento_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get("secretaria.relacionamento.pessoa.cadastro.nao.cadastrada"));
			}
			break;
		// Removing has the same rule as updating; the message is the same "not registered" text.
		case remocao:
			if (!this.repositorio.existeId(id, Ly_relacionamento_pessoa.class)) {
				throw new LyceumException(
						Mensagem.get("secretaria.relacionamento.pessoa.cadastro.nao.cadastrada"));
			}
			break;
		default:
			break;
		}

		
		// Objects.equals compares the Long values without failing on null. Example: pessoa 5 with
		// pessoa_papel 5 is rejected whatever the role.
		if(Objects.equals(id.getPessoa(), id.getPessoa_papel()))
		{
			throw new LyceumException(
					Mensagem.get("secretaria.relacionamento.pessoa.cadastro.pessoaOrigem.igual.pessoaExercePapel"));
		}
			
	}

	/**
	 * Scans every existing row, without stopping early, and reports true when any row's papel
	 * equals the new relationship's role ignoring case.
	 */
	private Boolean jaExisteRelacionamentoComEssePapel(List<DataMap> relacExistentes,
			Ly_relacionamento_pessoa novoRelacionamento) {

		Boolean existeRelacionamento = false;
		for (DataMap relac : relacExistentes) {
			// A row whose papel is null would fail here, so the list is expected to come from a
			// query that always fills papel.
			if (relac.getString("papel").equalsIgnoreCase(novoRelacionamento.getPapel())) {
				existeRelacionamento = true;
			}
		}

		return existeRelacionamento;
	}

	/**
	 * Scans every existing row and reports true when some row has the same pessoa and pessoa_papel
	 * as the new relationship, compared with ==, whatever the role.
	 */
	private Boolean jaExisteRelacionamentoEntreAsPessoas(List<DataMap> relacExistentes,
			Ly_relacionamento_pessoa novoRelacionamento) {

		Boolean existeRelacionamento = false;
		for (DataMap relac : relacExistentes) {
			if (relac.getLong("pessoa") == novoRelacionamento.getPessoa()
					&& relac.getLong("pessoa_papel") == novoRelacionamento.getPessoa_papel()) {
				existeRelacionamento = true;
			}
		}

		return existeRelacionamento;
	}

	/**
	 * Returns every role code with its description from LY_PAPEL_PESSOA, unfiltered and unordered.
	 */
	@Override
	public List<DataMap> listarPapeisRelacionamentos() {
		StringBuilder consulta = new StringBuilder();
		consulta.append("select ");
		consulta.append("   papel, ");
		consulta.append("   descricao ");
		consulta.append("from ");
		consulta.append("   ly_papel_pessoa ");

		return this.repositorio.buscarSqlMap(consulta.toString());
	}

	/**
	 * Changes a relationship from oldRel to newRel. When the key is unchanged only two flags are
	 * edited in place; when any key part changes the old row is deleted and newRel inserted, all
	 * in one transaction.
	 */
	@Override
	@Transactional
	public void alterarRelacionamentoPessoa(Ly_relacionamento_pessoa oldRel, Ly_relacionamento_pessoa newRel) {

		Validacoes.validarCampoObrigatorio(oldRel, "Registro antigo de relacionamento.");
		Validacoes.validarCampoObrigatorio(newRel, "Registro novo de relacionamento.");

		Ly_relacionamento_pessoaId oldId = new Ly_relacionamento_pessoaId();
		Ly_relacionamento_pessoaId newId = new Ly_relacionamento_pessoaId();

		oldId.setPapel(oldRel.getPapel());
		oldId.setPessoa(oldRel.getPessoa());
		oldId.setPessoa_papel(oldRel.getPessoa_papel());

		newId.setPapel(newRel.getPapel());
		newId.setPessoa(newRel.getPessoa());
		newId.setPessoa_papel(newRel.getPessoa_papel());

		// The old key must be complete, refer to existing records and already be registered before
		// either path runs.
		validaCamposIdRelacionamento(oldId);
		validaRelacionamento(oldId, TipoValidacao.atualizacao);

		// Key equality decides the path. Example: old (10, 20, TIO) and new (10, 20, TIO) only
		// update flags, while new (10, 21, TIO) triggers delete and insert.
		if (oldId.equals(newId)) {
			Ly_relacionamento_pessoa relUpdate = this.repositorio.buscarPorId(oldId,
					Ly_relacionamento_pessoa.class);
			// Only on_line and resp_legal are copied from newRel onto the loaded entity; other
			// newRel fields are not applied on this path.
			relUpdate.setOn_line(newRel.getOn_line());
			relUpdate.setResp_legal(newRel.getResp_legal());
			this.repositorio.alterar(relUpdate);
		} else {

			// The new key is validated like a fresh registration: its parts must exist and it must
			// not already be registered.
			validaCamposIdRelacionamento(newId);
			validaRelacionamento(newId, TipoValidacao.insercao);
			// Repeats the old-key existence check in removal mode before the row is touched.
			validaRelacionamento(oldId, TipoValidacao.remocao);

			// Blocks the change while official-name records still point at the old relationship,
			// because that row is about to be deleted.
			podeRemoverLy_relacionamento_pessoa(oldId);

			// Deletion comes before insertion, and both happen only after every check above has
			// passed.
			Ly_relacionamento_pessoa relDelete = this.repositorio.buscarPorId(oldId,
					Ly_relacionamento_pessoa.class);
			this.repositorio.remover(relDelete);

			// newRel is inserted as given, with all its fields, not just the key.
			this.repositorio.inserir(newRel);
		}

	}

	/**
	 * Looks for LY_RELAC_NOME_OFICIAL rows that use this exact relationship key; each one found
	 * adds a message naming the student and the official name, and the collected exception is
	 * handed to lancarLyceumException so a referenced relationship is not removed.
	 */
	private void podeRemoverLy_relacionamento_pessoa(Ly_relacionamento_pessoaId relId) {
		LyceumException ex = new LyceumException();

		Validacoes.validarCampoObrigatorio(relId, "Id de relacionamento");

		// DISTINCT keeps a student and official-name pair from producing the same message twice.
		StringBuilder queryRelNomeOficial = new StringBuilder(
				" SELECT DISTINCT ALUNO as aluno, NOME_OFICIAL as nomeOficial")
						.append(" FROM LY_RELAC_NOME_OFICIAL ").append(" WHERE  PESSOA = :codPessoa AND ")
						.append(" PESSOA_PAPEL  = :pessoaPapel AND ").append(" PAPEL = :papel ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", relId.getPessoa());
		params.put("pessoaPapel", relId.getPessoa_papel());
		params.put("papel", relId.getPapel());

		List<DataMap> result = repositorio.buscarSqlMap(queryRelNomeOficial.toString(), params);

		// An empty or null result adds no messages.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				ex.addMessage(Mensagem.get(
						"secretaria.relacionamento.pessoa.existe.aluno.cadastrado.com.esse.papel.verifique.aluno.papel",
						dataMap.getString("aluno"), dataMap.getString("nomeOficial")));
			}
		}

		// Called after the loop so that all conflicting students are reported together rather than
		// only the first.
		Validacoes.lancarLyceumException(ex);
	}

	/**
	 * Removes a relationship by key in one transaction: key parts validated, row required to
	 * exist, official-name references checked, then the entity is loaded and removed.
	 */
	@Override
	@Transactional
	public void removerRelacionamentoPessoa(Ly_relacionamento_pessoaId id) {
		validaCamposIdRelacionamento(id);
		validaRelacionamento(id, TipoValidacao.remocao);
		// Must run before the delete so a referenced relationship raises the collected messages
		// instead of being removed.
		podeRemoverLy_relacionamento_pessoa(id);

		Ly_relacionamento_pessoa relacionamento = this.repositorio.buscarPorId(id,
				Ly_relacionamento_pessoa.class);

		this.repositorio.remover(relacionamento);
	}

	/**
	 * Loads one relationship by its three-part key and converts the entity to a map; no validation
	 * runs first.
	 */
	@Override
	public DataMap obterRelacionamento(Long codPessoa, Long codPessoaPapel, String papel) {

		Ly_relacionamento_pessoaId id = new Ly_relacionamento_pessoaId(codPessoa, codPessoaPapel, papel);
		Ly_relacionamento_pessoa rel = this.repositorio.buscarPorId(id, Ly_relacionamento_pessoa.class);
		DataMap relMap = ConversorMapEntidade.entidadeParaMap(rel);

		return relMap;
	}

	/**
	 * Builds the family view of a person: the person themselves, everyone linked in either
	 * direction, and waiting-list entries, each with a role label and a situation text. UNION
	 * drops identical rows, and the single parameter :pessoa is used by every branch.
	 */
	@Override
	public List<DataMap> listarRelacionados(Long codPessoa) {

		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder consulta = new StringBuilder();

		// First branch: the person appears with an empty role only when they are not a student,
		// candidate or teacher; the later branches cover those cases.
		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR,  '' as papel, '' as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from  LY_PESSOA p ");
		consulta.append("where p.PESSOA = :pessoa ");
		consulta.append("and NOT exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA) ");
		consulta.append("and NOT exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA) ");
		consulta.append("and NOT exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA) ");

		consulta.append("union ");

		// Student branch: situação joins status, course and shift short names, curriculum, series
		// description and preferred class, with isnull turning a missing class into an empty piece
		// so the whole text is not lost.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, 'ALUNO' as papel, (a.SIT_ALUNO + ' - ' + c.MNEMONICO + ' / ' + t.MNEMONICO + ' / ' + a.CURRICULO  + ' / ' + s.DESCRICAO"
						+ " + ' / ' + isnull(a.TURMA_PREF,'')) as situacao, a.ALUNO, a.CURSO ");
		consulta.append("from LY_PESSOA p ");
		consulta.append("inner join LY_ALUNO a on a.PESSOA = p.PESSOA "); 
		consulta.append(" INNER JOIN LY_TURNO t on t.TURNO = a.TURNO");
		consulta.append(" INNER JOIN LY_CURSO c on c.CURSO = a.CURSO");
		consulta.append(" INNER JOIN LY_SERIE s on s.CURSO = a.CURSO and s.CURRICULO = a.CURRICULO and s.TURNO = a.TURNO and a.SERIE = s.SERIE");
		// Students with a pre-enrolment row not yet allocated ('N') are left out here; they appear
		// in the waiting-list branch at the end instead.
		consulta.append(
				" where a.PESSOA = :pessoa and not exists (select 1 from ly_pre_matricula pm where pm.aluno = a.aluno and pm.alocado = 'N') ");

		consulta.append("union ");

		// Candidate branch: situação is the candidate status followed by the competition code.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, 'CANDIDATO' as papel, (c.SIT_CANDIDATO_VEST + ' - ' + c.CONCURSO) as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_CANDIDATO c ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = c.PESSOA ");
		consulta.append("where c.PESSOA = :pessoa ");

		consulta.append("union ");

		// Teacher branch: situação is the ATIVO flag as returned by the database.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, 'DOCENTE' as papel, (d.ATIVO) as situacao, NULL as ALUNO, '' as CURSO ");
		consulta.append("from LY_DOCENTE d ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = d.PESSOA ");
		consulta.append("where d.PESSOA = :pessoa ");

		consulta.append("union ");

		// Related people reached as role holders (r.PESSOA is the person asked about), listed with
		// just their role when they have no student, teacher or candidate record.
		consulta.append(
				" select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL as papel, ' ' as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("where r.PESSOA = :pessoa ");
		consulta.append(" and not exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA) ");

		consulta.append("union ");

		// Role holders who are students get the role plus " / ALUNO" and the same composed
		// situation text as the student branch.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / ALUNO' as papel, (a.SIT_ALUNO + ' - ' + c.MNEMONICO + ' / ' + t.MNEMONICO + ' / ' + a.CURRICULO  + ' / ' + s.DESCRICAO"
						+ " + ' / ' + isnull(a.TURMA_PREF,'')) as situacao, a.ALUNO, a.CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_ALUNO a on p.PESSOA = a.PESSOA ");
		consulta.append(" INNER JOIN LY_TURNO t on t.TURNO = a.TURNO");
		consulta.append(" INNER JOIN LY_CURSO c on c.CURSO = a.CURSO");
		consulta.append(" INNER JOIN LY_SERIE s on s.CURSO = a.CURSO and s.CURRICULO = a.CURRICULO and s.TURNO = a.TURNO and a.SERIE = s.SERIE");
		consulta.append(" where r.PESSOA = :pessoa ");

		consulta.append("union ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / DOCENTE' as papel, ' ' as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_DOCENTE d on p.PESSOA = d.PESSOA ");
		consulta.append(" where r.PESSOA = :pessoa ");

		consulta.append("union ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / CANDIDATO' as papel, (c.SIT_CANDIDATO_VEST + ' - ' + c.CONCURSO) as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_CANDIDATO c on p.PESSOA = c.PESSOA ");
		consulta.append(" where r.PESSOA = :pessoa ");

		consulta.append("union ");

		// The remaining four branches repeat the previous four in the opposite direction: people
		// for whom the asked-about person holds a role, joined on r.PESSOA.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL as papel, ' ' as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("where r.PESSOA_PAPEL = :pessoa ");
		consulta.append(" and not exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA) ");

		consulta.append("union ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / ALUNO' as papel, (a.SIT_ALUNO + ' - ' + c.MNEMONICO + ' / ' + t.MNEMONICO + ' / ' + a.CURRICULO  + ' / ' + s.DESCRICAO"
						+ " + ' / ' + isnull(a.TURMA_PREF,'')) as situacao, a.ALUNO, a.CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_ALUNO a on p.PESSOA = a.PESSOA ");
		consulta.append(" INNER JOIN LY_TURNO t on t.TURNO = a.TURNO");
		consulta.append(" INNER JOIN LY_CURSO c on c.CURSO = a.CURSO");
		consulta.append(" INNER JOIN LY_SERIE s on s.CURSO = a.CURSO and s.CURRICULO = a.CURRICULO and s.TURNO = a.TURNO and a.SERIE = s.SERIE");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");

		consulta.append("union ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / DOCENTE' as papel, ' ' as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_DOCENTE d on p.PESSOA = d.PESSOA ");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");

		consulta.append("union ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, PAPEL + ' / CANDIDATO' as papel, (c.SIT_CANDIDATO_VEST + ' - ' + c.CONCURSO) as situacao, '' as ALUNO, '' as CURSO ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_CANDIDATO c on p.PESSOA = c.PESSOA ");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");
		
		consulta.append("union ");

		// Waiting-list branch: students of this person with unallocated pre-enrolments, labelled
		// 'LISTA DE ESPERA' with course name and shift description; DISTINCT collapses the one row
		// per discipline the pre-enrolment join would give.
		consulta.append("SELECT DISTINCT p.PESSOA, p.NOME_COMPL, p.RENDA_FAMILIAR, 'LISTA DE ESPERA' as papel, (cs.NOME " + " + ' / ' + t.DESCRICAO) as situacao, "
				+ "a.ALUNO as ALUNO, cs.CURSO as CURSO " + "FROM LY_PESSOA p "
				+ "INNER JOIN LY_ALUNO a ON a.PESSOA = p.PESSOA "
				+ "INNER JOIN LY_PRE_MATRICULA pm ON pm.ALUNO = a.ALUNO "
				+ "INNER JOIN LY_CURSO cs ON cs.CURSO = a.CURSO "
				+ "INNER JOIN LY_TURNO t ON t.TURNO = a.TURNO " + "INNER JOIN LY_DISCIPLINA disc "
				+ "ON disc.DISCIPLINA = pm.DISCIPLINA " + "where p.PESSOA = :pessoa  AND pm.alocado = 'N' ");
		


		DataMap pars = new DataMap();
		pars.put("pessoa", codPessoa);

		// The query result is edited in place below and returned as the same list.
		List<DataMap> relacionados = this.repositorio.buscarSqlMap(consulta.toString(), pars);

		if (relacionados != null && !relacionados.isEmpty()) {
			for (DataMap map : relacionados) {

				// Relacionados que também são docentes: a situação passa a listar as unidades em que estão ativos
				if (map.getString("papel").contains("/ DOCENTE")) {

					// Distinct active units (ATIVO 'S') of the teacher linked to this row's
					// person, giving the abbreviated unit names.
					String sql = "SELECT distinct du.FACULDADE,ue.NOME_ABREV "
							+ "FROM LY_DOCENTE_UNIDADE du inner join LY_UNIDADE_ENSINO ue on  "
							+ "du.FACULDADE = ue.UNIDADE_ENS "
							+ "inner join LY_DOCENTE d on d.NUM_FUNC = du.NUM_FUNC "
							+ "where d.PESSOA = :pessoa and du.ATIVO = 'S'";

					DataMap pars2 = new DataMap();
					pars2.put("pessoa", map.getString("PESSOA"));

					List<DataMap> unidades = repositorio.buscarSqlMap(sql, pars2);	

					if (unidades != null && !unidades.isEmpty()) {

						// Builds the text by appending each unit followed by " / ". Example: units
						// A and B give "Ativo em: A / B / ", trailing separator included.
						String situacao = "Ativo em: ";

						for (DataMap mapUnidade : unidades) {

							situacao += mapUnidade.getString("NOME_ABREV") + " / ";
						}
						map.put("situacao", situacao);
					} else {
						// A related teacher with no active unit is shown as "Inativo" in place of
						// the blank situation from the query.
						map.put("situacao", "Inativo");
					}
				}

			}
			// Both branches return the list as it came from the repository, so a null or empty
			// result is passed back unchanged.
			return relacionados;
		} else {
			return relacionados;
		}
	}

	/**
	 * Same union of the person and their relatives in both directions as listarRelacionados, but
	 * returning monthly income and the contributes-to-income flag, with no situation text, no
	 * waiting list and no post-processing.
	 */
	@Override
	public List<DataMap> listarRendasDosRelacionados(Long codPessoa) {

		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder consulta = new StringBuilder();
		// The person appears unlabelled only when they have no student, candidate or teacher
		// record; otherwise one of the next three branches labels them.
		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL,  '' as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from  LY_PESSOA p ");
		consulta.append("where p.PESSOA = :pessoa ");
		consulta.append(" and NOT exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA)  ");
		consulta.append(" and NOT exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA)  ");
		consulta.append(" and NOT exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA)  ");

		consulta.append(" union  ");

		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, 'ALUNO' as papel, p.CONTRIBUI_RENDA ");
		consulta.append(" from LY_PESSOA p");
		consulta.append(" inner join LY_ALUNO a on a.PESSOA = p.PESSOA ");
		consulta.append("  where a.PESSOA = :pessoa ");

		consulta.append("      union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, 'CANDIDATO' as papel, p.CONTRIBUI_RENDA ");
		consulta.append(" from LY_CANDIDATO c");
		consulta.append(" inner join LY_PESSOA p on p.PESSOA = c.PESSOA");
		consulta.append(" where c.PESSOA = :pessoa ");

		consulta.append("      union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, 'DOCENTE' as papel, p.CONTRIBUI_RENDA ");
		consulta.append(" from LY_DOCENTE d");
		consulta.append(" inner join LY_PESSOA p on p.PESSOA = d.PESSOA");
		consulta.append(" where d.PESSOA = :pessoa ");

		consulta.append("   ");
		consulta.append("   ");
		consulta.append("    union  ");
		consulta.append("   ");

		// Relatives reached from the person's side, shown with their bare role when they have none
		// of the three records.
		consulta.append(
				" select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL as papel, p.CONTRIBUI_RENDA ");
		consulta.append(" from LY_RELACIONAMENTO_PESSOA r");
		consulta.append(" inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL");
		consulta.append(" where r.PESSOA = :pessoa");
		consulta.append(" and not exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA)");
		consulta.append(" and not exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA)");
		consulta.append(" and not exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA)");
		consulta.append("   ");
		consulta.append("    union  ");
		consulta.append("   ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL + ' / ALUNO' as papel, p.CONTRIBUI_RENDA ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_ALUNO a on p.PESSOA = a.PESSOA ");
		consulta.append(" where r.PESSOA = :pessoa ");

		consulta.append("      union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL  + ' / DOCENTE' as papel, p.CONTRIBUI_RENDA ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_DOCENTE d on p.PESSOA = d.PESSOA ");
		consulta.append(" where r.PESSOA = :pessoa ");

		consulta.append("      union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL + ' / CANDIDATO' as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA_PAPEL ");
		consulta.append("inner join LY_CANDIDATO c on p.PESSOA = c.PESSOA ");
		consulta.append(" where r.PESSOA = :pessoa ");
		consulta.append("   ");
		consulta.append("      union  ");
		consulta.append("   ");

		// Opposite direction: people for whom the asked-about person holds a role, joined on
		// r.PESSOA.
		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("where r.PESSOA_PAPEL = :pessoa ");
		consulta.append(" and not exists (select 1 from LY_ALUNO a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_DOCENTE a where a.PESSOA = p.PESSOA) ");
		consulta.append(" and not exists (select 1 from LY_CANDIDATO a where a.PESSOA = p.PESSOA) ");

		consulta.append("    union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL + ' / ALUNO' as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_ALUNO a on p.PESSOA = a.PESSOA ");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");

		consulta.append("      union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL + ' / DOCENTE' as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_DOCENTE d on p.PESSOA = d.PESSOA ");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");

		consulta.append("   union  ");

		consulta.append(
				"select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, PAPEL + ' / CANDIDATO' as papel, p.CONTRIBUI_RENDA  ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA r ");
		consulta.append("inner join LY_PESSOA p on p.PESSOA = r.PESSOA ");
		consulta.append("inner join LY_CANDIDATO c on p.PESSOA = c.PESSOA ");
		consulta.append(" where r.PESSOA_PAPEL = :pessoa ");

		DataMap pars = new DataMap();
		pars.put("pessoa", codPessoa);

		List<DataMap> relacionados = this.repositorio.buscarSqlMap(consulta.toString(), pars);

		return relacionados;
	}

	/**
	 * Recomputes per-capita family income for a whole family group in one UPDATE. The group is the
	 * person plus everyone related in either direction, and every member gets the same
	 * RENDA_FAMILIAR value.
	 */
	@Override
	public void atualizaRendaPerCapta(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder sql = new StringBuilder();

		// Numerator: the sum of RENDA_MENSAL over group members who contribute ('S') and have an
		// income filled in.
		sql.append(
				"update LY_PESSOA set RENDA_FAMILIAR =  (select round((  (select sum(p.renda_mensal) from LY_PESSOA p ");
		sql.append(
				"where (p.PESSOA = :pessoa  or p.PESSOA  in (select r.PESSOA_PAPEL from LY_RELACIONAMENTO_PESSOA r where r.PESSOA = :pessoa) ");
		sql.append(
				" or p.PESSOA  in (select r.PESSOA from LY_RELACIONAMENTO_PESSOA r where r.PESSOA_PAPEL = :pessoa)) ");

		// Non-contributors and members with no income add nothing to the sum; with no contributor
		// at all the sum is NULL, and so is the stored result.
		sql.append(" and p.RENDA_MENSAL is not null and p.CONTRIBUI_RENDA = 'S') ");
		sql.append(" /  ");
		// Denominator: all group members, contributors or not. Example: incomes 3000 and 1500 from
		// contributors plus one non-contributor give 4500 / 3 = 1500.00.
		sql.append(
				"(select COUNT(1) from LY_PESSOA p where (p.PESSOA = :pessoa  or p.PESSOA  in (select r.PESSOA_PAPEL from LY_RELACIONAMENTO_PESSOA r where r.PESSOA = :pessoa) ");
		sql.append(
				"or p.PESSOA  in (select r.PESSOA from LY_RELACIONAMENTO_PESSOA r where r.PESSOA_PAPEL = :pessoa))) ");
		sql.append(" ),2)) ");

		// Rows updated are exactly the group members, so relatives get the same figure as the
		// person the call started from.
		sql.append(
				" where pessoa in (select p.pessoa from LY_PESSOA p where (p.PESSOA = :pessoa  or p.PESSOA  in (select r.PESSOA_PAPEL from LY_RELACIONAMENTO_PESSOA r where r.PESSOA = :pessoa) or p.PESSOA  in (select r.PESSOA from LY_RELACIONAMENTO_PESSOA r where r.PESSOA_PAPEL = :pessoa)))");

		DataMap pars = new DataMap();
		pars.put("pessoa", codPessoa);

		this.repositorio.alteraDeletaSQL(sql.toString(), pars);
	}

	/**
	 * Lists the person and their direct relatives in both directions with income data; unlike
	 * listarRendasDosRelacionados it does not exclude or label people by student, teacher or
	 * candidate records.
	 */
	@Override
	public List<DataMap> listarRendaRelacionados(Long codPessoa) {

		Validacoes.validarCampoObrigatorio(codPessoa, "Código Pessoa");

		StringBuilder consulta = new StringBuilder();

		// The person's own row carries an empty PAPEL; relatives carry the relationship role.
		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, '' as PAPEL, p.CONTRIBUI_RENDA ");
		consulta.append("from LY_PESSOA p ");
		consulta.append("where p.PESSOA = :pessoa ");

		consulta.append("union ");

		// People for whom the asked-about person holds a role.
		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, rp.PAPEL, p.CONTRIBUI_RENDA ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA rp ");
		consulta.append("Inner join LY_PESSOA p on p.PESSOA = rp.PESSOA ");
		consulta.append("where rp.PESSOA_PAPEL = :pessoa ");

		consulta.append("union ");

		consulta.append("select p.PESSOA, p.NOME_COMPL, p.RENDA_MENSAL, rp.PAPEL, p.CONTRIBUI_RENDA ");
		consulta.append("from LY_RELACIONAMENTO_PESSOA rp ");
		consulta.append("Inner join LY_PESSOA p on p.PESSOA = rp.PESSOA_PAPEL ");
		consulta.append("where rp.PESSOA = :pessoa ");

		DataMap pars = new DataMap();
		pars.put("pessoa", codPessoa);

		List<DataMap> relacionados = this.repositorio.buscarSqlMap(consulta.toString(), pars);

		return relacionados;
	}



	/**
	 * Finds which flex-field column of LY_RELACIONAMENTO_PESSOA has the screen description 'Reside
	 * com o aluno?', returning its column name or null when none is configured.
	 */
	@Override
	public String existeFlexFieldResideAluno() {
		
		StringBuilder queryRelNomeOficial = new StringBuilder(" Select FLEX_FIELD ")
		 .append(" From LY_FLEX_FIELDS ")
		 .append(" Where tabela = 'LY_RELACIONAMENTO_PESSOA' ") 		
		.append("		and descricao_tela = 'Reside com o aluno?' ");
		
		List<DataMap> result = repositorio.buscarSqlMap(queryRelNomeOficial.toString());
		
		String retorno=null;
		
		// When several configurations match, the loop keeps overwriting, so the last row returned
		// wins.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				
				retorno = dataMap.getString("FLEX_FIELD");
				
			}
			return retorno;
		}
		
		return retorno;	
	
	 
	}

	/**
	 * Reads one flex-field column, named by pQualFlexField, from the relationships where
	 * pPapelPessoa holds the role, whoever the origin person is.
	 */
	@Override
	public String valorFlexFieldResideAluno(BigDecimal pPapelPessoa, String pQualFlexField) {
		StringBuilder queryRelNomeOficial = new StringBuilder(" Select FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, FL_FIELD_04, FL_FIELD_05, ")
				 .append("		 FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10 ")
				 .append(" from LY_RELACIONAMENTO_PESSOA ")
				 .append(" where pessoa_papel = :pPapelPessoa ");	
		
		DataMap pars = new DataMap();
		// Bound as BigDecimal, matching the type of the numeric key the caller passes.
		pars.put("pPapelPessoa", pPapelPessoa);
	
		List<DataMap> result = repositorio.buscarSqlMap(queryRelNomeOficial.toString(),pars);
		
		// Turns the column name into its number; only 1 to 10 are handled by the switch below,
		// since this query selects only ten columns.
		int qualFlexFieldUtilizar = flexFieldEscolhido(pQualFlexField);
		String sRetorno = null;
		
		// Prevalece o valor da última linha retornada
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				
				switch (qualFlexFieldUtilizar) {
				// Example: "FL_FIELD_03" maps to 3, so each row contributes its FL_FIELD_03 value.
				case 1:
					sRetorno=dataMap.getString("FL_FIELD_01"); 
					break;
					
				case 2:
					sRetorno=dataMap.getString("FL_FIELD_02");
					break;
					
				case 3:
					sRetorno=dataMap.getString("FL_FIELD_03");
					break;
					
				case 4:
					sRetorno=dataMap.getString("FL_FIELD_04");
					break;
					
				case 5:
					sRetorno=dataMap.getString("FL_FIELD_05");
					break;
					
				case 6:
					sRetorno=dataMap.getString("FL_FIELD_06");
					break;
					
				case 7:
					sRetorno=dataMap.getString("FL_FIELD_07");
					break;
					
				case 8:
					sRetorno=dataMap.getString("FL_FIELD_08");
					break;
					
				case 9:
					sRetorno=dataMap.getString("FL_FIELD_09");
					break;
					
				case 10:
					sRetorno=dataMap.getString("FL_FIELD_10");
					break;
					
				// An unknown name (0) or a number above 10 yields an empty string for every row;
				// with no rows at all the result stays null.
				default:
					sRetorno="";
					break;
				}
				
			}
			

		}
	
		return sRetorno;
	}
		/**
		 * Maps an exact, case-sensitive name from "FL_FIELD_01" to "FL_FIELD_40" to its number,
		 * and any other text to 0. pQual must not be null, as equals is called on it.
		 */
		private int flexFieldEscolhido(String pQual) {
			
			int retorno=0;
			
			// Every test runs without early return; at most one can match, because the names are
			// distinct.
			if (pQual.equals("FL_FIELD_01"))
				retorno=1;
		
			if (pQual.equals("FL_FIELD_02"))
				retorno=2;
			
			if (pQual.equals("FL_FIELD_03"))
				retorno=3;
			
			if (pQual.equals("FL_FIELD_04"))
				retorno=4;
			
			
			if (pQual.equals("FL_FIELD_05"))
				retorno=5;
			
			if (pQual.equals("FL_FIELD_06"))
				retorno=6;
			
			if (pQual.equals("FL_FIELD_07"))
				retorno=7;
			
			if (pQual.equals("FL_FIELD_08"))
				retorno=8;
			
			if (pQual.equals("FL_FIELD_09"))
				retorno=9;
			
			if (pQual.equals("FL_FIELD_10"))
				retorno=10;
			
			// Numbers 11 to 40 are used only by valorFlexFieldIndicacao, which selects all forty
			// columns.
			if (pQual.equals("FL_FIELD_11"))
				retorno=11;
		
			if (pQual.equals("FL_FIELD_12"))
				retorno=12;
			
			if (pQual.equals("FL_FIELD_13"))
				retorno=13;
			
			if (pQual.equals("FL_FIELD_14"))
				retorno=14;
			
			
			if (pQual.equals("FL_FIELD_15"))
				retorno=15;
			
			if (pQual.equals("FL_FIELD_16"))
				retorno=16;
			
			if (pQual.equals("FL_FIELD_17"))
				retorno=17;
			
			if (pQual.equals("FL_FIELD_18"))
				retorno=18;
			
			if (pQual.equals("FL_FIELD_19"))
				retorno=19;
			
			if (pQual.equals("FL_FIELD_20"))
				retorno=20;
			
			if (pQual.equals("FL_FIELD_21"))
				retorno=21;
		
			if (pQual.equals("FL_FIELD_22"))
				retorno=22;
			
			if (pQual.equals("FL_FIELD_23"))
				retorno=23;
			
			if (pQual.equals("FL_FIELD_24"))
				retorno=24;
			
			
			if (pQual.equals("FL_FIELD_25"))
				retorno=25;
			
			if (pQual.equals("FL_FIELD_26"))
				retorno=26;
			
			if (pQual.equals("FL_FIELD_27"))
				retorno=27;
			
			if (pQual.equals("FL_FIELD_28"))
				retorno=28;
			
			if (pQual.equals("FL_FIELD_29"))
				retorno=29;
			
			if (pQual.equals("FL_FIELD_30"))
				retorno=30;
			
			if (pQual.equals("FL_FIELD_31"))
				retorno=31;
		
			if (pQual.equals("FL_FIELD_32"))
				retorno=32;
			
			if (pQual.equals("FL_FIELD_33"))
				retorno=33;
			
			if (pQual.equals("FL_FIELD_34"))
				retorno=34;
			
			
			if (pQual.equals("FL_FIELD_35"))
				retorno=35;
			
			if (pQual.equals("FL_FIELD_36"))
				retorno=36;
			
			if (pQual.equals("FL_FIELD_37"))
				retorno=37;
			
			if (pQual.equals("FL_FIELD_38"))
				retorno=38;
			
			if (pQual.equals("FL_FIELD_39"))
				retorno=39;
			
			if (pQual.equals("FL_FIELD_40"))
				retorno=40;
			
			// Example: "FL_FIELD_7" lacks the leading zero, so it matches nothing and 0 is
			// returned.
			return retorno;
		}

		
		/**
		 * Finds which flex-field column of LY_FL_PESSOA is described on screen as 'Indicação'; the
		 * last matching row wins and null means not configured.
		 */
		@Override
		public String existeFlexFieldIndicacao() {
			
			StringBuilder queryRelNomeOficial = new StringBuilder(" Select FLEX_FIELD ")
			 .append(" From LY_FLEX_FIELDS ")
			 .append(" Where tabela = 'LY_FL_PESSOA' ") 		
			.append("		and descricao_tela = 'Indicação' ");
			
			List<DataMap> result = repositorio.buscarSqlMap(queryRelNomeOficial.toString());
			
			String retorno=null;
			
			if (!Validacoes.ehNullOuVazio(result)) {
				for (DataMap dataMap : result) {
					
					retorno = dataMap.getString("FLEX_FIELD");
					
				}
				return retorno;
			}
			
			return retorno;	
		
		 
		}
		
		/**
		 * Reads the flex-field column named by pQualFlexField from the person's LY_FL_PESSOA rows;
		 * all forty columns are selected so any number from flexFieldEscolhido can be served.
		 */
		@Override
		public String valorFlexFieldIndicacao(BigDecimal pPessoa, String pQualFlexField) {
			StringBuilder queryRelNomeOficial = new StringBuilder(" Select FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, FL_FIELD_04, FL_FIELD_05, ")
					 .append("		 FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10, ")
					 .append("		 FL_FIELD_11, FL_FIELD_12, FL_FIELD_13, FL_FIELD_14, FL_FIELD_15, ")
					 .append("		 FL_FIELD_16, FL_FIELD_17, FL_FIELD_18, FL_FIELD_19, FL_FIELD_20, ")
					 .append("		 FL_FIELD_21, FL_FIELD_22, FL_FIELD_23, FL_FIELD_24, FL_FIELD_25, ")
					 .append("		 FL_FIELD_26, FL_FIELD_27, FL_FIELD_28, FL_FIELD_29, FL_FIELD_30, ")
					 .append("		 FL_FIELD_31, FL_FIELD_32, FL_FIELD_33, FL_FIELD_34, FL_FIELD_35, ")
					 .append("		 FL_FIELD_36, FL_FIELD_37, FL_FIELD_38, FL_FIELD_39, FL_FIELD_40 ")
					 .append(" from LY_FL_PESSOA ")
					 .append(" where pessoa = :pPessoa ");	
			
			DataMap pars = new DataMap();
			pars.put("pPessoa", pPessoa);
		
			List<DataMap> result = repositorio.buscarSqlMap(queryRelNomeOficial.toString(),pars);
			
			// Example: "FL_FIELD_25" gives 25 and the value of that column; an unknown name gives
			// 0 and falls to the default case.
			int qualFlexFieldUtilizar = flexFieldEscolhido(pQualFlexField);
			String sRetorno = null;
			
			if (!Validacoes.ehNullOuVazio(result)) {
				for (DataMap dataMap : result) {
					
					switch (qualFlexFieldUtilizar) {
					case 1:
						sRetorno=dataMap.getString("FL_FIELD_01"); 
						break;
						
					case 2:
						sRetorno=dataMap.getString("FL_FIELD_02");
						break;
						
					case 3:
						sRetorno=dataMap.getString("FL_FIELD_03");
						break;
						
					case 4:
						sRetorno=dataMap.getString("FL_FIELD_04");
						break;
						
					case 5:
						sRetorno=dataMap.getString("FL_FIELD_05");
						break;
						
					case 6:
						sRetorno=dataMap.getString("FL_FIELD_06");
						break;
						
					case 7:
						sRetorno=dataMap.getString("FL_FIELD_07");
						break;
						
					case 8:
						sRetorno=dataMap.getString("FL_FIELD_08");
						break;
						
					case 9:
						sRetorno=dataMap.getString("FL_FIELD_09");
						break;
						
					case 10:
						sRetorno=dataMap.getString("FL_FIELD_10");
						break;
					
					case 11:
						sRetorno=dataMap.getString("FL_FIELD_11"); 
						break;
						
					case 12:
						sRetorno=dataMap.getString("FL_FIELD_12");
						break;
						
					case 13:
						sRetorno=dataMap.getString("FL_FIELD_13");
						break;
						
					case 14:
						sRetorno=dataMap.getString("FL_FIELD_14");
						break;
						
					case 15:
						sRetorno=dataMap.getString("FL_FIELD_15");
						break;
						
					case 16:
						sRetorno=dataMap.getString("FL_FIELD_16");
						break;
						
					case 17:
						sRetorno=dataMap.getString("FL_FIELD_17");
						break;
						
					case 18:
						sRetorno=dataMap.getString("FL_FIELD_18");
						break;
						
					case 19:
						sRetorno=dataMap.getString("FL_FIELD_19");
						break;
						
					case 20:
						sRetorno=dataMap.getString("FL_FIELD_20");
						break;
					
					case 21:
						sRetorno=dataMap.getString("FL_FIELD_21"); 
						break;
						
					case 22:
						sRetorno=dataMap.getString("FL_FIELD_22");
						break;
						
					case 23:
						sRetorno=dataMap.getString("FL_FIELD_23");
						break;
						
					case 24:
						sRetorno=dataMap.getString("FL_FIELD_24");
						break;
						
					case 25:
						sRetorno=dataMap.getString("FL_FIELD_25");
						break;
						
					case 26:
						sRetorno=dataMap.getString("FL_FIELD_26");
						break;
						
					case 27:
						sRetorno=dataMap.getString("FL_FIELD_27");
						break;
						
					case 28:
						sRetorno=dataMap.getString("FL_FIELD_28");
						break;
						
					case 29:
						sRetorno=dataMap.getString("FL_FIELD_29");
						break;
						
					case 30:
						sRetorno=dataMap.getString("FL_FIELD_30");
						break;
						
					case 31:
						sRetorno=dataMap.getString("FL_FIELD_31"); 
						break;
							
					case 32:
						sRetorno=dataMap.getString("FL_FIELD_32");
						break;
						
					case 33:
						sRetorno=dataMap.getString("FL_FIELD_33");
						break;
						
					case 34:
						sRetorno=dataMap.getString("FL_FIELD_34");
						break;
						
					case 35:
						sRetorno=dataMap.getString("FL_FIELD_35");
						break;
							
					case 36:
						sRetorno=dataMap.getString("FL_FIELD_36");
						break;
						
					case 37:
						sRetorno=dataMap.getString("FL_FIELD_37");
						break;
						
					case 38:
						sRetorno=dataMap.getString("FL_FIELD_38");
						break;
						
					case 39:
						sRetorno=dataMap.getString("FL_FIELD_39");
						break;
							
					case 40:
						sRetorno=dataMap.getString("FL_FIELD_40");
						break;
						
					// An unknown name produces an empty string per row, unlike the null returned
					// when the person has no LY_FL_PESSOA row.
					default:
						sRetorno="";
						break;
					}
					
				}
			}
		
			// With several rows for the person the last row's value is the one returned.
			return sRetorno;
		}
		
		
		
}

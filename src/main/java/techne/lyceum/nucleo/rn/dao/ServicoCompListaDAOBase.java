/*
 * Supplies the table-specific rules for rows of LY_COMP_LISTA as overrides of ServicoDAO hooks: a
 * column catalogue, a message lookup, validations, and calls to optional stored procedures.
 * Validation is split by concern: validarCampos checks required fields and lengths,
 * validarPrimaryKey checks whether the key exists, and validarForeignKey checks references into
 * LY_ALUNO and LY_LISTA_FREQ. Every failure throws LyceumException with text from getErrorMessage.
 * The six execute hooks each call a procedure named from a prefix plus the table name, skip it
 * when existeEP reports it absent, and return the procedure's first output parameter as an error
 * string. The pre-insert, pre-update and pre-delete hooks also copy the values the procedure hands
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;

/**
 * Abstract base typed to Ly_comp_lista. Every rule here works on the entity's getters and setters
 * for the same ten columns, in the same order as getDefinicaoColunas.
 */
public abstract class ServicoCompListaDAOBase extends ServicoDAO<Ly_comp_lista> {

	// Definicao da tabela
	public String getTabela() {
		// Upper-case physical table name; the same name forms the suffix of every procedure name
		// used by the execute hooks.
		return "LY_COMP_LISTA";
	}
	
	// Definicao das Colunas atribuidas aos campos da entidade
	public List<DataMap> getDefinicaoColunas() {

		// One DataMap per column, each with nomeColuna, tipoColuna and tamanhoColuna keys. The
		// sizes here match the limits enforced in validarTamanhoCampos, so changing one without
		// the other lets the two drift apart.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// LISTA is numeric with width 10, so validarTamanhoCampos measures it by the digit count
		// of its string form rather than by a string length.
		DataMap lista = new DataMap();
		lista.put("nomeColuna", "LISTA");
		lista.put("tipoColuna","T_NUMERO");
		lista.put("tamanhoColuna",10);
		listaColunas.add(lista);

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna",20);
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna","T_CODIGO");
		turma.put("tamanhoColuna",20);
		listaColunas.add(turma);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna",4);
		listaColunas.add(ano);

		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna","T_SEMESTRE2");
		semestre.put("tamanhoColuna",2);
		listaColunas.add(semestre);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna",20);
		listaColunas.add(aluno);

		DataMap ocorrencia = new DataMap();
		ocorrencia.put("nomeColuna", "OCORRENCIA");
		ocorrencia.put("tipoColuna","T_OCORRENCIA_FALTA");
		ocorrencia.put("tamanhoColuna",15);
		listaColunas.add(ocorrencia);

		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna","T_ALFASMALL");
		observacao.put("tamanhoColuna",15);
		listaColunas.add(observacao);

		// STAMP_ATUALIZACAO has width 23 but no length or null check in this class; it only
		// travels to the procedures as a JDBC timestamp.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna","datetime");
		stamp_atualizacao.put("tamanhoColuna",23);
		listaColunas.add(stamp_atualizacao);

		// FL_FIELD_01 is the widest column, at 2000, and is optional: validarNull never checks it,
		// and validarTamanhoCampos only bounds its length.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna",2000);
		listaColunas.add(fl_field_01);

		// A fresh list is built on every call, so a caller that edits the result does not affect
		// later calls.
		return listaColunas;

	}
	
	// Mensagens de erros
	public String getErrorMessage(String chave) {
		
		// Validando o Campo lista
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.lista.nao.informado")) {
			// Each branch asks MensagemLyceum for a translation and uses it only when it differs
			// from the key itself; a lookup that echoes the key back falls to the built-in
			// Portuguese text. MensagemLyceum.get is called twice on the success path.
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo lista n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.lista.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo lista n\u00E3o permitido.";
		}
		
		// Validando o Campo disciplina
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.disciplina.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo disciplina n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo disciplina n\u00E3o permitido.";
		}
		
		// Validando o Campo turma
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.turma.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo turma n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.turma.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo turma n\u00E3o permitido.";
		}
		
		// Validando o Campo ano
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.ano.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo ano n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.ano.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ano n\u00E3o permitido.";
		}
		
		// Validando o Campo semestre
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.semestre.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo semestre n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.semestre.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo semestre n\u00E3o permitido.";
		}
		
		// Validando o Campo aluno
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.aluno.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo aluno n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.aluno.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo aluno n\u00E3o permitido.";
		}
		
		// Validando o Campo ocorrencia
		if (chave.equals("lyceum.ly_comp_lista.cadastro.campo.ocorrencia.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo ocorrencia n\u00E3o informado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.ocorrencia.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo ocorrencia n\u00E3o permitido.";
		}
		
		// Validando o Campo observacao
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.observacao.nao.permitido")) {
			// OBSERVACAO and FL_FIELD_01 have only a size message, because validarNull does not
			// require either of them.
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo observacao n\u00E3o permitido.";
		}
		
		// Validando o Campo fl_field_01
		if (chave.equals("lyceum.ly_comp_lista.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo fl_field_01 n\u00E3o permitido.";
		}
		
		// Validando a PrimaryKey
		if (chave.equals("lyceum.ly_comp_lista.cadastro.complista.nao.cadastrado")) {
			// Primary-key messages: nao.cadastrado is used for removal and alteration of a missing
			// row, and ja.cadastrado for insertion of an existing one.
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "CompLista n\u00E3o cadastrado.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.complista.ja.cadastrado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "CompLista j\u00E1 cadastrado.";
		}
		
		// Validando a Chave Estrangeira (FK)
		if (chave.equals("lyceum.ly_comp_lista.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.complista")) {
			// These foreign-key keys are not written out at the call sites; they are assembled at
			// runtime from the operation's lower-cased string form, so each key text must match
			// that form exactly.
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inser\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Aluno associado a CompLista.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.complista")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Altera\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Aluno associado a CompLista.";
		}

		if (chave.equals("lyceum.ly_comp_lista.cadastro.insercao.nao.permitida.nao.existe.listafreq.associado.a.complista")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inser\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe ListaFreq associado a CompLista.";
		}
		if (chave.equals("lyceum.ly_comp_lista.cadastro.alteracao.nao.permitida.nao.existe.listafreq.associado.a.complista")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Altera\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe ListaFreq associado a CompLista.";
		}

		// An unrecognised key is returned unchanged, so the exception message shows the raw key
		// instead of failing.
		return chave;
		
	}
	
	/**
	 * Stops at the first missing field, in column order from LISTA to OCORRENCIA, so only one
	 * problem is reported per call. Emptiness is judged by Validacoes.ehNullOuVazio for both
	 * numeric and text fields.
	 */
	protected void validarNull(Ly_comp_lista entidade, boolean validaIdentity) {
		
		if (Validacoes.ehNullOuVazio(entidade.getLista())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.lista.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.disciplina.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.turma.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.ano.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.semestre.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.aluno.nao.informado"));
		} 
		
		if (Validacoes.ehNullOuVazio(entidade.getOcorrencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.campo.ocorrencia.nao.informado"));
		} 
		
	}
	
	/**
	 * Null fields are skipped here, because validarNull decides whether a field is required; this
	 * method only bounds values that are present. The first oversize field throws.
	 */
	protected void validarTamanhoCampos(Ly_comp_lista entidade) {
		
 		if (entidade.getLista() != null) {
			// The numeric width is the length of the printed value: a LISTA of 1234567890 has 10
			// characters and passes, while 12345678901 has 11 and throws. A minus sign counts as a
			// character.
			if (entidade.getLista().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.lista.nao.permitido"));
			}
		}
  		if (entidade.getDisciplina() != null) {
			if (entidade.getDisciplina().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.disciplina.nao.permitido"));
			}
		}
  		if (entidade.getTurma() != null) {
			if (entidade.getTurma().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.turma.nao.permitido"));
			}
		}
 		if (entidade.getAno() != null) {
			// ANO is limited to four printed characters, so 2024 passes and 10000 fails.
			if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.ano.nao.permitido"));
			}
		}
 		if (entidade.getSemestre() != null) {
			// SEMESTRE allows two printed characters, so any value from 0 to 99 passes.
			if (entidade.getSemestre().toString().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.semestre.nao.permitido"));
			}
		}
  		if (entidade.getAluno() != null) {
			if (entidade.getAluno().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.aluno.nao.permitido"));
			}
		}
  		if (entidade.getOcorrencia() != null) {
			if (entidade.getOcorrencia().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.ocorrencia.nao.permitido"));
			}
		}
  		if (entidade.getObservacao() != null) {
			if (entidade.getObservacao().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.observacao.nao.permitido"));
			}
		}
  		if (entidade.getFl_field_01() != null) {
			if (entidade.getFl_field_01().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
			}
		}		
	}
	
	@Override
	protected void validarCampos(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {
			
		// Insertion validates only the new entity, because no stored row exists yet.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the row being deleted, held in entidadeVelha; entidadeNova is not
			// consulted.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new values first and then the old ones, so an error in the
			// incoming data is reported before one in the stored row. Any other operation value is
			// not validated here.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}	
	}
		
	@Override
	protected void validarPrimaryKey(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {
		
		// Removal requires a non-null key that exists in the repository. Either a null key or an
		// unknown key gives the nao.cadastrado message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_comp_lista.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.complista.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key in the new entity passes this check; only a non-null key
			// that the repository cannot find is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_comp_lista.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.complista.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion a null key passes; a non-null key that already exists is rejected as a
			// duplicate.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_comp_lista.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro.complista.ja.cadastrado"));
			}
		}
	}
	
	protected void validarForeignKeyFkLyCompAlunoLisLyAluno(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// A null student skips the reference check, so whether ALUNO is required is left to
			// validarNull.
			if (entidadeNova.getAluno() == null) return;
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				// When the student has not changed, the lookup is skipped, because the stored row
				// already satisfied it. This path reads entidadeVelha, so an alteration must
				// supply the old entity.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}

			// Existence probe against LY_ALUNO with the named parameter :aluno, bound from the
			// params map below.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's lower-cased string form. It matches a
				// prepared message only when that form is insercao or alteracao; otherwise
				// getErrorMessage returns the raw key.
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.aluno.associado.a.complista"));
			}
		}
	}	
   
	protected void validarForeignKeyFkLyCompListafreqLyLista(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// The reference to LY_LISTA_FREQ uses five columns together, so if any part is null
			// the check is skipped entirely.
			if (entidadeNova.getLista() == null || entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getSemestre() == null) return;

			if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration, the query is skipped only when all five parts equal the old
				// values. For example, changing just TURMA makes this false, and the full
				// five-column lookup runs.
				if ((entidadeNova.getLista().equals(entidadeVelha.getLista())) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && (entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getTurma().equals(entidadeVelha.getTurma())) && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))) {
					return;
				}
			}

			// All five columns must match one LY_LISTA_FREQ row; DISTINCT 1 means only existence
			// matters, not how many rows match.
			String query = " SELECT DISTINCT 1 FROM LY_LISTA_FREQ WHERE  LY_LISTA_FREQ.LISTA = :lista  AND  LY_LISTA_FREQ.DISCIPLINA = :disciplina  AND  LY_LISTA_FREQ.ANO = :ano  AND  LY_LISTA_FREQ.TURMA = :turma  AND  LY_LISTA_FREQ.SEMESTRE = :semestre ";
			Map<String, Object> params = new HashMap<>();
			params.put("lista", entidadeNova.getLista());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("turma", entidadeNova.getTurma());
			params.put("semestre", entidadeNova.getSemestre());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Same key-building scheme as the student check, ending in
				// listafreq.associado.a.complista.
				throw new LyceumException(getErrorMessage("lyceum.ly_comp_lista.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.listafreq.associado.a.complista"));
			}
		}

	}

	@Override
	protected void validarForeignKey(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {
		
		// The student reference is checked before the frequency list, so when both are missing the
		// student message is the one raised.
		validarForeignKeyFkLyCompAlunoLisLyAluno(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyCompListafreqLyLista(entidadeVelha,entidadeNova,operacao);
	}
	
	// Trigger BeforeInsert
	@Override
	protected String executePrI(Ly_comp_lista entidade) {
		
		// Returns null, not an empty string, when the procedure is absent, which lets a caller
		// tell "not run" apart from "ran with no error".
		if (!existeEP("a_APrI_LY_COMP_LISTA")) return null;
		
		// The connection is taken from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as null and registered below as a VARCHAR output. It carries the
			// procedure's error text back to the caller.
			stmt.setString(1,null);
			// Numeric columns are bound as BigDecimal, and a null getter value binds SQL NULL.
			stmt.setBigDecimal(2,entidade.getLista() != null ? new BigDecimal(entidade.getLista()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7,entidade.getAluno());
			stmt.setString(8,entidade.getOcorrencia());
			stmt.setString(9,entidade.getObservacao());
			// The entity's date is converted to java.sql.Timestamp through its millisecond value,
			// which keeps the time of day.
			stmt.setTimestamp(10,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidade.getFl_field_01());
  
			// Parameters 1 to 11 are all registered as outputs, making 2 to 11 in-out, so the
			// before-insert procedure can rewrite any column before the row is written.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);
  
 			// The values returned replace those in the entity. A SQL NULL read through getLong,
 			// getShort or getByte comes back as 0, not null, under JDBC rules.
 			entidade.setLista(stmt.getLong(2));
 			entidade.setDisciplina(stmt.getString(3));
 			entidade.setTurma(stmt.getString(4));
 			entidade.setAno(stmt.getShort(5));
 			entidade.setSemestre(stmt.getByte(6));
 			entidade.setAluno(stmt.getString(7));
 			entidade.setOcorrencia(stmt.getString(8));
 			entidade.setObservacao(stmt.getString(9));
 			entidade.setStamp_atualizacao(stmt.getTimestamp(10));
 			entidade.setFl_field_01(stmt.getString(11));
 
			// The returned string is whatever the procedure placed in parameter 1, which may be
			// null.
			return erro;

		} catch (SQLException e) {
			// Any SQLException from preparing, executing or reading the call is rethrown as
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Trigger AfterInsert
	@Override
	protected String executePoI(Ly_comp_lista entidade) {
		
		// After-insert variant: the same eleven inputs are sent, but only parameter 1 is
		// registered as output, so the entity is not changed.
		if (!existeEP("a_APoI_LY_COMP_LISTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getLista() != null ? new BigDecimal(entidade.getLista()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7,entidade.getAluno());
			stmt.setString(8,entidade.getOcorrencia());
			stmt.setString(9,entidade.getObservacao());
			stmt.setTimestamp(10,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidade.getFl_field_01());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Trigger BeforeUpdate
	@Override
	protected String executePrU(Ly_comp_lista entidadeNova, Ly_comp_lista entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_COMP_LISTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-one parameters: 1 is the error output, 2 to 11 carry the old row, and 12 to 21
		// carry the new row in the same column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista()) : null);
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setString(4,entidadeVelha.getTurma());
			stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(7,entidadeVelha.getAluno());
			stmt.setString(8,entidadeVelha.getOcorrencia());
			stmt.setString(9,entidadeVelha.getObservacao());
			stmt.setTimestamp(10,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidadeVelha.getFl_field_01());
			stmt.setBigDecimal(12,entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista()) : null);
			stmt.setString(13,entidadeNova.getDisciplina());
			stmt.setString(14,entidadeNova.getTurma());
			stmt.setBigDecimal(15,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17,entidadeNova.getAluno());
			stmt.setString(18,entidadeNova.getOcorrencia());
			stmt.setString(19,entidadeNova.getObservacao());
			stmt.setTimestamp(20,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(21,entidadeNova.getFl_field_01());
  
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// Only the new-row parameters are registered as outputs, so the procedure can adjust
			// incoming values but not the old ones.
			stmt.registerOutParameter(12,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);
  
 			// Returned values are copied into entidadeNova only; entidadeVelha keeps what the
 			// caller passed in. The same zero-for-NULL rule applies to the numeric reads.
 			entidadeNova.setLista(stmt.getLong(12));
 			entidadeNova.setDisciplina(stmt.getString(13));
 			entidadeNova.setTurma(stmt.getString(14));
 			entidadeNova.setAno(stmt.getShort(15));
 			entidadeNova.setSemestre(stmt.getByte(16));
 			entidadeNova.setAluno(stmt.getString(17));
 			entidadeNova.setOcorrencia(stmt.getString(18));
 			entidadeNova.setObservacao(stmt.getString(19));
 			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(20));
 			entidadeNova.setFl_field_01(stmt.getString(21));
 
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// Trigger AfterUpdate
	@Override
	protected String executePoU(Ly_comp_lista entidadeNova, Ly_comp_lista entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_COMP_LISTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After-update variant with the same 21-parameter layout, but only the error output is
		// read back, so neither entity is modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista()) : null);
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setString(4,entidadeVelha.getTurma());
			stmt.setBigDecimal(5,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(7,entidadeVelha.getAluno());
			stmt.setString(8,entidadeVelha.getOcorrencia());
			stmt.setString(9,entidadeVelha.getObservacao());
			stmt.setTimestamp(10,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidadeVelha.getFl_field_01());
			stmt.setBigDecimal(12,entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista()) : null);
			stmt.setString(13,entidadeNova.getDisciplina());
			stmt.setString(14,entidadeNova.getTurma());
			stmt.setBigDecimal(15,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17,entidadeNova.getAluno());
			stmt.setString(18,entidadeNova.getOcorrencia());
			stmt.setString(19,entidadeNova.getObservacao());
			stmt.setTimestamp(20,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(21,entidadeNova.getFl_field_01());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// Trigger BeforeDelete	
	@Override
	protected String executePrD(Ly_comp_lista entidade) {

		if (!existeEP("a_APrD_LY_COMP_LISTA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Before-delete mirrors before-insert: all ten columns are in-out, and their returned
		// values overwrite the entity being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getLista() != null ? new BigDecimal(entidade.getLista()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7,entidade.getAluno());
			stmt.setString(8,entidade.getOcorrencia());
			stmt.setString(9,entidade.getObservacao());
			stmt.setTimestamp(10,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidade.getFl_field_01());
  
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);
  
 			// Copied back in the same order as the before-insert hook, so the entity reflects
 			// whatever the procedure returned.
 			entidade.setLista(stmt.getLong(2));
 			entidade.setDisciplina(stmt.getString(3));
 			entidade.setTurma(stmt.getString(4));
 			entidade.setAno(stmt.getShort(5));
 			entidade.setSemestre(stmt.getByte(6));
 			entidade.setAluno(stmt.getString(7));
 			entidade.setOcorrencia(stmt.getString(8));
 			entidade.setObservacao(stmt.getString(9));
 			entidade.setStamp_atualizacao(stmt.getTimestamp(10));
 			entidade.setFl_field_01(stmt.getString(11));
 
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Trigger AfterDelete
	@Override
	protected String executePoD(Ly_comp_lista entidade) {

		if (!existeEP("a_APoD_LY_COMP_LISTA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After-delete variant: the deleted row's values are sent as inputs only, and only the
		// error text in parameter 1 is returned.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COMP_LISTA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getLista() != null ? new BigDecimal(entidade.getLista()) : null);
			stmt.setString(3,entidade.getDisciplina());
			stmt.setString(4,entidade.getTurma());
			stmt.setBigDecimal(5,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7,entidade.getAluno());
			stmt.setString(8,entidade.getOcorrencia());
			stmt.setString(9,entidade.getObservacao());
			stmt.setTimestamp(10,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(11,entidade.getFl_field_01());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
  
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}

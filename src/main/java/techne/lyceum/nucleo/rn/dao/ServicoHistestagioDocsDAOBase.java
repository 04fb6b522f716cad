package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;

/**
 * Abstract base bound to Ly_histestagio_docs through ServicoDAO. Subclasses inherit every check
 * and procedure hook below, so a change here affects them all.
 */
public abstract class ServicoHistestagioDocsDAOBase
	extends ServicoDAO<Ly_histestagio_docs> {

	public ServicoHistestagioDocsDAOBase() {
	}

	/**
	 * Upper-case physical table name. The same literal is repeated inside the unique-key SQL and
	 * in the procedure names, so a rename has to touch all of them.
	 */
	public String getTabela() {
		return "LY_HISTESTAGIO_DOCS";
	}

	/**
	 * Builds ten column descriptors, in the same order as procedure parameters 2 to 11. Each
	 * descriptor is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The non-date
	 * sizes are the same limits that validarTamanhoCampos enforces: 20, 3, 4, 2, 20, 20, 10 and
	 * 100. A new list is built on every call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap aluno = new DataMap();
		
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aluno);
		
		DataMap ordem = new DataMap();
		
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(ordem);
		
		DataMap ano = new DataMap();
		
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);
		
		DataMap semestre = new DataMap();
		
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(semestre);
		
		DataMap disciplina = new DataMap();
		
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);
		
		DataMap estagio_trab = new DataMap();
		
		estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		estagio_trab.put("tipoColuna", "T_CODIGO");
		estagio_trab.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(estagio_trab);
		
		DataMap chave = new DataMap();
		
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);
		
		DataMap descricao = new DataMap();
		
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(descricao);
		
		// The two date columns declare size 23, but validarTamanhoCampos does not check them, so
		// this size is descriptive only.
		DataMap prev_entrega = new DataMap();
		
		prev_entrega.put("nomeColuna", "PREV_ENTREGA");
		prev_entrega.put("tipoColuna", "T_DATA");
		prev_entrega.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(prev_entrega);
		
		DataMap entrega = new DataMap();
		
		entrega.put("nomeColuna", "ENTREGA");
		entrega.put("tipoColuna", "T_DATA");
		entrega.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(entrega);
				
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. The first key that matches wins, and an unknown key
	 * falls through to the final return.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.aluno.nao.informado")) {
			// MensagemLyceum.get is treated as returning the key itself when it has no entry. So a
			// localized text replaces the Portuguese default only when the lookup yields something
			// different from the key.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ordem não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ordem não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo semestre não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo semestre não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo disciplina não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo disciplina não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo estagio_trab não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo estagio_trab não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "HistestagioDocs não cadastrado.";
		}
	
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "HistestagioDocs já cadastrado.";
		}
	
		// This default text names the seven columns that validarUniqueKeyHestagioDocsMatriculaFk
		// queries. Keep both in step if the key changes.
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.hestagiodocsmatriculafk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO,ORDEM";
		}
		
		// These two keys are not passed as literals anywhere in this class. The foreign-key check
		// builds them from the operation name, so their middle words must stay insercao and
		// alteracao.
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.insercao.nao.permitida.nao.existe.histestagio.associado.a.histestagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Histestagio associado a HistestagioDocs.";
		}
		
		if (chave.equals("lyceum.ly_histestagio_docs.cadastro.alteracao.nao.permitida.nao.existe.histestagio.associado.a.histestagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Histestagio associado a HistestagioDocs.";
		}
		// An unmatched key is returned unchanged, so the caller still gets a non-empty message
		// naming the key.
		return chave;
	}	

	//++++++++++++++++++++++++++++++
	//+++	  VALIDAÇÔES CAMPOS	 	+++
	//++++++++++++++++++++++++++++++

		protected void validarNull(Ly_histestagio_docs entidade, boolean validaIdentity) {
		// Checks the key columns in a fixed order: aluno, ordem, ano, semestre, disciplina,
		// estagio_trab, then chave. It stops at the first missing one, so only one message is
		// raised even when several fields are empty. DESCRICAO and the two dates may be null.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.aluno.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.ordem.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.ano.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.semestre.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.disciplina.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.estagio_trab.nao.informado"));
		} else
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.campo.chave.nao.informado"));
		} 
	}

		protected void validarTamanhoCampos(Ly_histestagio_docs entidade) {
		// Enforces the sizes from getDefinicaoColunas. As in validarNull, the first oversized
		// field throws, and null fields are skipped here because validarNull already handles them.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.aluno.nao.permitido"));
		} else
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.ordem.nao.permitido"));
		} else
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.ano.nao.permitido"));
		} else
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.semestre.nao.permitido"));
		} else
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.disciplina.nao.permitido"));
		} else
		if (entidade.getEstagio_trab() != null && entidade.getEstagio_trab().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		} else
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.chave.nao.permitido"));
		} else
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.tamanho.campo.descricao.nao.permitido"));
		}		
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarCampos(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarCampos(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {

		// Chooses which entity to check from the operation. An insert checks the new row without
		// requiring CHAVE. A removal checks the old row. An update checks both rows with CHAVE
		// required, the new row first. Any other operation value is not validated.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else  if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only entidadeVelha is examined, so entidadeNova may be absent for this
			// operation.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new row is checked first, so when both rows are faulty the reported message is
			// about the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	//++++++++++++++++++++++++++++++
	//+++	  PRIMARY KEY		+++
	//++++++++++++++++++++++++++++++
	
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarPrimaryKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarPrimaryKey(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {
		// A removal fails with "não cadastrado" when the old row has no PK or the repository
		// cannot find it. Insertion is not checked here; duplicates are caught by the unique-key
		// check instead.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_histestagio_docs.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPK() != null) {
			// An update is checked only when the new row carries a PK. A null PK on an update
			// passes this method silently.
			if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_histestagio_docs.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.nao.cadastrado"));
			}
		}
	}

	//++++++++++++++++++++++++++++++
	//+++	  UNIQUE KEYS		 	+++
	//++++++++++++++++++++++++++++++

	protected void validarUniqueKeyHestagioDocsMatriculaFk(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {

		// Runs only for insertion and update. Removal never reaches the duplicate query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// Skips the query on an update that keeps all seven key columns. Text columns compare
			// ignoring case, and numbers with equals. Two nulls count as equal, but null against a
			// value does not. For example, ALUNO "a1" changed to "A1" with the rest unchanged
			// returns here. ORDEM going from 1 to 2 goes on to the query.
			if (operacao == OperacaoDAO.ALTERACAO && 
			(entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null || 
			entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab())) && 
			(entidadeVelha.getChave() == null && entidadeNova.getChave() == null || 
			entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave())) && 
			(entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null || 
			entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina())) && 
			(entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null || 
			entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre())) && 
			(entidadeVelha.getAno() == null && entidadeNova.getAno() == null || 
			entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno())) && 
			(entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null || 
			entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno())) && 
			(entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null || 
			entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem()))) {
				return;
			} 
			
			// Looks for any existing row with the new row's seven key values. In an update that
			// changes the key, this finds a different row, because the unchanged case returned
			// above.
			String query = " SELECT DISTINCT 1 FROM LY_HISTESTAGIO_DOCS WHERE  ESTAGIO_TRAB = :estagio_trab  AND  CHAVE = :chave  AND  DISCIPLINA = :disciplina  AND  SEMESTRE = :semestre  AND  ANO = :ano  AND  ALUNO = :aluno  AND  ORDEM = :ordem ";
			Map<String, Object> params = new HashMap<String, Object>();
			 params.put("estagio_trab", entidadeNova.getEstagio_trab());
 params.put("chave", entidadeNova.getChave());
 params.put("disciplina", entidadeNova.getDisciplina());
 params.put("semestre", entidadeNova.getSemestre());
 params.put("ano", entidadeNova.getAno());
 params.put("aluno", entidadeNova.getAluno());
 params.put("ordem", entidadeNova.getOrdem());
		
			// A match means the key is already taken, so the conflict message naming the seven
			// columns is raised.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro.histestagiodocs.hestagiodocsmatriculafk.ja.cadastrado"));
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarUniqueKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarUniqueKey(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {
	
		// The table has one unique key, so this override only delegates. A second key would need
		// its own call added here.
		validarUniqueKeyHestagioDocsMatriculaFk(entidadeVelha, entidadeNova, operacao);

	}

	//++++++++++++++++++++++++++++++
	//+++	  FOREIGN KEYS		 	+++
	//++++++++++++++++++++++++++++++

	protected void validarForeignKeyFkLyHistestDocsLyHistest(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {

		// Checks that the parent LY_HISTESTAGIO row exists, only on insertion or update. Removal
		// does not consult the parent.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		
			// With any of the six link columns null, the parent lookup is skipped. validarNull
			// normally rejects such rows earlier.
			if (entidadeNova.getAno() == null || 
			entidadeNova.getDisciplina() == null || 
			entidadeNova.getAluno() == null || 
			entidadeNova.getSemestre() == null || 
			entidadeNova.getEstagio_trab() == null || 
			entidadeNova.getOrdem() == null) {
				return;
			}		

			// An update that keeps all six link columns needs no lookup. Unlike the unique-key
			// check, text here compares case-sensitively, so a change only in letter case still
			// queries the parent.
			if (operacao == OperacaoDAO.ALTERACAO && 			 
			entidadeNova.getAno().equals(entidadeVelha.getAno()) &&
			entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
			entidadeNova.getAluno().equals(entidadeVelha.getAluno()) &&
			entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
			entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab()) &&
			entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())) {
				return;
			} 
			
			// The parent match uses six columns; CHAVE is not part of the link to LY_HISTESTAGIO.
			String query = " SELECT DISTINCT 1 FROM LY_HISTESTAGIO WHERE  LY_HISTESTAGIO.ANO = :ano  AND  LY_HISTESTAGIO.DISCIPLINA = :disciplina  AND  LY_HISTESTAGIO.ALUNO = :aluno  AND  LY_HISTESTAGIO.SEMESTRE = :semestre  AND  LY_HISTESTAGIO.ESTAGIO_TRAB = :estagio_trab  AND  LY_HISTESTAGIO.ORDEM = :ordem ";
			Map<String, Object> params = new HashMap<String, Object>();
			 params.put("ano", entidadeNova.getAno());
 params.put("disciplina", entidadeNova.getDisciplina());
 params.put("aluno", entidadeNova.getAluno());
 params.put("semestre", entidadeNova.getSemestre());
 params.put("estagio_trab", entidadeNova.getEstagio_trab());
 params.put("ordem", entidadeNova.getOrdem());
		
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key takes the operation name in lower case, so an INSERCAO or
				// ALTERACAO failure selects the matching "inserção"/"alteração" text in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_docs.cadastro." +operacao.toString().toLowerCase()+ ".nao.permitida.nao.existe.histestagio.associado.a.histestagiodocs"));
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#validarForeignKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarForeignKey(Ly_histestagio_docs entidadeVelha, Ly_histestagio_docs entidadeNova, OperacaoDAO operacao) {
	
		// Single foreign key, so the override just delegates.
		validarForeignKeyFkLyHistestDocsLyHistest(entidadeVelha, entidadeNova, operacao);

	}
	
	
	//++++++++++++++++++++++++++++++
	//+++	  EXECUTE DO PROCEDURE +++
	//++++++++++++++++++++++++++++++
	
	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePrI(techne.data.DataObject)
	 */
	@Override
	protected String executePrI(Ly_histestagio_docs entidade) {
		
		// verificar se existe procedure APrI
		if (!existeEP("a_APrI_LY_HISTESTAGIO_DOCS")) {
			// Returns null, not an empty string, when the pre-insert procedure is not installed,
			// and then the entity is left untouched.
			return null;
		}

		// The connection comes from the repository. Only the statement is closed by the try block
		// below.
		java.sql.Connection conn = getRepositorio().getConnection();   
		String erro = "";
		
		// Eleven parameters: 1 carries the error text, and 2 to 11 carry the columns in
		// getDefinicaoColunas order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as NULL and read back afterwards as the procedure's error text.
			stmt.setString(1, null);

			// Numeric fields go in as BigDecimal and missing values as SQL NULL, so an empty
			// ORDEM, ANO, SEMESTRE or CHAVE reaches the procedure as NULL rather than 0.
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			// The java.util.Date values are passed as java.sql.Timestamp built from the same
			// millisecond time.
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);

			// All eleven parameters are also registered as outputs, which makes them in/out. That
			// lets the procedure return changed values for every column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);

			stmt.execute();
			// Whatever the procedure put in parameter 1 is the method's result. It is null when
			// the procedure left it unset.
			erro = stmt.getString(1);
			
			// The pre-insert procedure can rewrite every column, and the entity is overwritten
			// with what it returns. A SQL NULL in a numeric out parameter becomes 0 here, because
			// getShort and getByte return 0 for NULL. So a null ORDEM, ANO or SEMESTRE comes back
			// as 0, not null. A null CHAVE stays null, for the database to number.
			entidade.setAluno(stmt.getString(2));
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setChave(stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setPrev_entrega(stmt.getTimestamp(10));
			entidade.setEntrega(stmt.getTimestamp(11));
			
			
		} catch (SQLException e) {		
			// Either branch wraps only the driver message in TechneApplicationException, so the
			// SQL error code does not reach the caller.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}   		

		// The procedure's error text, as read from parameter 1.
		return erro;
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePoI(techne.data.DataObject)
	 */
	@Override
	protected String executePoI(Ly_histestagio_docs entidade) {
		
		// verificar se existe procedure APoI
		if (!existeEP("a_APoI_LY_HISTESTAGIO_DOCS")) {
			// The post-insert procedure is optional as well, and its absence is reported as null.
			return null;
		}

		java.sql.Connection conn = getRepositorio().getConnection();   
		String erro = "";
		
		// Same eleven parameters as the pre-insert call, but only parameter 1 is an output, so the
		// entity is never changed after the insert.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);

			// With only parameter 1 registered as output, parameters 2 to 11 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			
			
		} catch (SQLException e) {		
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}   		

		return erro;
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePrU(techne.data.DataObject, techne.data.DataObject)
	 */
	@Override
	protected String executePrU(Ly_histestagio_docs entidadeNova, Ly_histestagio_docs entidadeVelha) {
		
		// verificar se existe procedure APrU
		if (!existeEP("a_APrU_LY_HISTESTAGIO_DOCS")) {
			// When the pre-update procedure is missing, entidadeNova is left exactly as given.
			return null;
		}
	
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
	
		// Twenty-one parameters: 1 is the error text, 2 to 11 hold the old row, and 12 to 21 hold
		// the new row, each block in getDefinicaoColunas order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			// The old values are input only, so the procedure can see what is being replaced but
			// cannot change it.
			stmt.setString(2, entidadeVelha.getAluno());
 stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
 stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
 stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
 stmt.setString(6, entidadeVelha.getDisciplina());
 stmt.setString(7, entidadeVelha.getEstagio_trab());
 stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
 stmt.setString(9, entidadeVelha.getDescricao());
 stmt.setTimestamp(10, entidadeVelha.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeVelha.getPrev_entrega().getTime()) : null);
 stmt.setTimestamp(11, entidadeVelha.getEntrega() != null ? new java.sql.Timestamp(entidadeVelha.getEntrega().getTime()) : null);
 // The new values start at 12. Their numeric and date conversions follow the same null rules as
 // the old block.
 stmt.setString(12, entidadeNova.getAluno());
 stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
 stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
 stmt.setBigDecimal(15, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
 stmt.setString(16, entidadeNova.getDisciplina());
 stmt.setString(17, entidadeNova.getEstagio_trab());
 stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
 stmt.setString(19, entidadeNova.getDescricao());
 stmt.setTimestamp(20, entidadeNova.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeNova.getPrev_entrega().getTime()) : null);
 stmt.setTimestamp(21, entidadeNova.getEntrega() != null ? new java.sql.Timestamp(entidadeNova.getEntrega().getTime()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only parameter 1 and the new-row block are in/out. That block is what the procedure
			// may rewrite.
			stmt.registerOutParameter(12, Types.VARCHAR);
 stmt.registerOutParameter(13, Types.NUMERIC);
 stmt.registerOutParameter(14, Types.NUMERIC);
 stmt.registerOutParameter(15, Types.NUMERIC);
 stmt.registerOutParameter(16, Types.VARCHAR);
 stmt.registerOutParameter(17, Types.VARCHAR);
 stmt.registerOutParameter(18, Types.NUMERIC);
 stmt.registerOutParameter(19, Types.VARCHAR);
 stmt.registerOutParameter(20, Types.TIMESTAMP);
 stmt.registerOutParameter(21, Types.TIMESTAMP);

			stmt.execute();
			erro = stmt.getString(1);
			
			// entidadeNova is overwritten from parameters 12 to 21. A numeric NULL in ORDEM, ANO
			// or SEMESTRE comes back as 0, because getShort and getByte return 0 for SQL NULL.
			entidadeNova.setAluno(stmt.getString(12));
 entidadeNova.setOrdem(stmt.getShort(13));
 entidadeNova.setAno(stmt.getShort(14));
 entidadeNova.setSemestre(stmt.getByte(15));
 entidadeNova.setDisciplina(stmt.getString(16));
 entidadeNova.setEstagio_trab(stmt.getString(17));
 // CHAVE is read with getLong alone, so a NULL from the procedure becomes 0 here. The pre-insert
 // method checks getObject first and keeps it null.
 entidadeNova.setChave(stmt.getLong(18));
 entidadeNova.setDescricao(stmt.getString(19));
 entidadeNova.setPrev_entrega(stmt.getTimestamp(20));
 entidadeNova.setEntrega(stmt.getTimestamp(21));
			
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
	
			return erro;
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePoU(techne.data.DataObject, techne.data.DataObject)
	 */
	@Override
	protected String executePoU(Ly_histestagio_docs entidadeNova, Ly_histestagio_docs entidadeVelha) {
		
		// verificar se existe procedure APoU
		if (!existeEP("a_APoU_LY_HISTESTAGIO_DOCS")) {
			return null;
		}

		java.sql.Connection conn = getRepositorio().getConnection();		
		String erro = "";
	
		// The post-update call passes the same twenty-one values as the pre-update call, but reads
		// back only the error text.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getAluno());
 stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
 stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
 stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
 stmt.setString(6, entidadeVelha.getDisciplina());
 stmt.setString(7, entidadeVelha.getEstagio_trab());
 stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
 stmt.setString(9, entidadeVelha.getDescricao());
 stmt.setTimestamp(10, entidadeVelha.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeVelha.getPrev_entrega().getTime()) : null);
 stmt.setTimestamp(11, entidadeVelha.getEntrega() != null ? new java.sql.Timestamp(entidadeVelha.getEntrega().getTime()) : null);
 stmt.setString(12, entidadeNova.getAluno());
 stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
 stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
 stmt.setBigDecimal(15, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
 stmt.setString(16, entidadeNova.getDisciplina());
 stmt.setString(17, entidadeNova.getEstagio_trab());
 stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
 stmt.setString(19, entidadeNova.getDescricao());
 stmt.setTimestamp(20, entidadeNova.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeNova.getPrev_entrega().getTime()) : null);
 stmt.setTimestamp(21, entidadeNova.getEntrega() != null ? new java.sql.Timestamp(entidadeNova.getEntrega().getTime()) : null);

			// Only the error slot is an output, so neither entity changes after the update.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			
			
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
	
			return erro;
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePrD(techne.data.DataObject)
	 */
	@Override
	protected String executePrD(Ly_histestagio_docs entidade) {
		
		// verificar se existe procedure APrD
		if (!existeEP("a_APrD_LY_HISTESTAGIO_DOCS")) {
			return null;
		}

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
	
		// The pre-delete call mirrors the pre-insert call: eleven parameters, all of them in/out.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);

			stmt.execute();
			erro = stmt.getString(1);
			
			// The entity being deleted is overwritten from the outputs. ORDEM, ANO and SEMESTRE
			// read through getShort and getByte, and CHAVE through getLong, so any of them that is
			// NULL comes back as 0.
			entidade.setAluno(stmt.getString(2));
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setChave(stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setPrev_entrega(stmt.getTimestamp(10));
			entidade.setEntrega(stmt.getTimestamp(11));

			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
	
			return erro;
	}

	/* (non-Javadoc)
	 * @see techne.data.ServicoDAO#executePoD(techne.data.DataObject)
	 */
	@Override
	protected String executePoD(Ly_histestagio_docs entidade) {
		
		// verificar se existe procedure APoD
		if (!existeEP("a_APoD_LY_HISTESTAGIO_DOCS")) {
			return null;
		}

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
	
		// The post-delete call sends the eleven values of the removed row and reads back only
		// parameter 1.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(6, entidade.getDisciplina());
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			
			
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
	
			// The error text from the procedure, or null if it left parameter 1 unset.
			return erro;
	}
	

}

/*
 * Validates and persists rows of the LY_OFERTA_DISC_GRUPO table for the Ly_oferta_disc_grupo
 * entity by filling in the hooks of the generic ServicoDAO base class. The validation hooks split
 * the work: validarCampos checks required fields and text lengths, validarPrimaryKey checks that
 * the row being removed or changed exists, and validarForeignKey runs six existence queries
 * against the referenced tables. Every failure throws LyceumException with a text from
 * getErrorMessage, which prefers a MensagemLyceum translation and falls back to a fixed Portuguese
 * sentence. The six execute methods call optional stored procedures through JDBC with the entity's
 * eleven columns, or old and new values for updates. Three of them copy the procedure's output
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;

/**
 * Abstract and without fields, so every method works only on the entities and operation passed in,
 * plus the repository from getRepositorio(). The column sizes in getDefinicaoColunas and the
 * limits in validarTamanhoCampos are the same numbers and must be changed together.
 */
public abstract class ServicoOfertaDiscGrupoDAOBase
		extends ServicoDAO<Ly_oferta_disc_grupo> {
	
	/**
	 * Table name for this entity; every stored procedure name called below ends with it.
	 */
	public String getTabela() {
		return "LY_OFERTA_DISC_GRUPO";
	}

	/**
	 * Builds a new list on each call with one DataMap per column, in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. Eleven entries result, from CHAVE to GRUPO_DISC.
	 * Because the list is freshly built, a caller may change it without affecting later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// One variable is reused, but each column gets a new DataMap, so entries already added are
		// not overwritten.
		DataMap coluna = null;
		
		// CHAVE is numeric with width 10; validarTamanhoCampos rejects a chave whose decimal text
		// is longer than this.
		coluna = new DataMap();
		coluna.put("nomeColuna", "CHAVE");
		coluna.put("tipoColuna", "T_NUMERO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "ANO");
		coluna.put("tipoColuna", "T_ANO");
		coluna.put("tamanhoColuna", 4);
		listaColunas.add(coluna);
		
		// A PERIODO width of 2 allows periods 0 to 99; executePrI and executePrD read this column
		// back as a byte.
		coluna = new DataMap();
		coluna.put("nomeColuna", "PERIODO");
		coluna.put("tipoColuna", "T_SEMESTRE2");
		coluna.put("tamanhoColuna", 2);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "CURSO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "TURNO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "CURRICULO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "GRUPO");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		// SERIE is the only T_NUMERO_PEQUENO column; width 3 allows up to 999 for non-negative
		// values.
		coluna = new DataMap();
		coluna.put("nomeColuna", "SERIE");
		coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna", 3);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "TURMA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "DISCIPLINA");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "GRUPO_DISC");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		
		return listaColunas;
	}

	/**
	 * Turns a message key into user text. For a known key it looks the key up in MensagemLyceum
	 * and uses the result when it differs from the key itself, taking that as a sign that a
	 * translation exists. Otherwise it returns the fixed Portuguese fallback in that branch.
	 * Unknown keys come back unchanged, so a mistyped key shows up as raw key text rather than
	 * failing. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.chave.nao.informado")) {
			// For a match, MensagemLyceum.get is called twice, once to test and once to return;
			// every branch below repeats this shape.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			// Reached when get returns the key unchanged. For example, if no translation is
			// registered for this key, this sentence is returned.
			return "Campo chave não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo chave não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo ano não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo periodo não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo periodo não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo curso não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo curso não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.turno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo turno não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo turno não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.curriculo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo curriculo não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo curriculo não permitido.";
		}

		// Only a size key exists for grupo, and likewise for turma, disciplina and grupo_disc
		// below, because validarNull never requires those fields.
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo grupo não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo serie não informado.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo serie não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo turma não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo disciplina não permitido.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo grupo_disc não permitido.";
		}

		// Used by validarPrimaryKey when the old row for a removal, or the new key for a change,
		// is not found.
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.ofertadiscgrupo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "OfertaDiscGrupo não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.ofertadiscgrupo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "OfertaDiscGrupo já cadastrado.";
		}

		// The remaining twelve keys come in insercao/alteracao pairs, one pair per foreign key.
		// The foreign-key checks build these keys from the operation name, so the middle word must
		// match exactly.
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Curriculo associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Curriculo associado a OfertaDiscGrupo.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Disciplina associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Disciplina associado a OfertaDiscGrupo.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe GrupoAluno associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe GrupoAluno associado a OfertaDiscGrupo.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe PeriodoLetivo associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe PeriodoLetivo associado a OfertaDiscGrupo.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Turma associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Turma associado a OfertaDiscGrupo.";
		}

		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.insercao.nao.permitida.nao.existe.grupodisciplinaesc.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe GrupoDisciplinaEsc associado a OfertaDiscGrupo.";
		}
		
		if (chave.equals("lyceum.ly_oferta_disc_grupo.cadastro.alteracao.nao.permitida.nao.existe.grupodisciplinaesc.associado.a.ofertadiscgrupo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe GrupoDisciplinaEsc associado a OfertaDiscGrupo.";
		}

		// Fallback for any key not listed above, including a built key whose operation text is
		// neither insercao nor alteracao.
		return chave;
	}
	
	/**
	 * Checks the required fields in a fixed order and throws LyceumException for the first one
	 * that Validacoes.ehNullOuVazio flags, so the user sees one problem at a time. Ano, periodo,
	 * curso, turno, curriculo and serie are required, and chave is required only when
	 * validaIdentity is true. Grupo, turma, disciplina and grupo_disc may be null.
	 */
	protected void validarNull(Ly_oferta_disc_grupo entidade,
			boolean validaIdentity) {
		// validaIdentity is false for insertion, where chave may still be empty; removal and
		// alteration pass true. Example: inserting with a null chave passes this test, while
		// removing with a null chave throws 'campo chave não informado'.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.chave.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.periodo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.curso.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.turno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.curriculo.nao.informado"));
		}

		// After this test serie is known to be set. The optional fields are left to
		// validarTamanhoCampos and the foreign-key checks, which both skip nulls.
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.campo.serie.nao.informado"));
		}
	}
	
	/**
	 * Compares each non-null field's text length with the column width from getDefinicaoColunas
	 * and throws for the first field that is too long. Numbers are measured by their toString
	 * text, so a sign counts: ano 2024 passes with 4 characters, while 20245 or -2024 has 5 and
	 * throws. Null fields are skipped here; validarCampos runs validarNull first, so required
	 * fields have already been checked.
	 */
	protected void validarTamanhoCampos(Ly_oferta_disc_grupo entidade) {
		// Chave limit 10: 1234567890 passes, and 12345678901 (11 characters) throws.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.chave.nao.permitido"));
		}

		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// Periodo limit 2: 12 passes and 100 throws.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}

		// Text fields use String.length(), which counts UTF-16 units rather than bytes; a
		// 20-character curso passes and 21 characters throw.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.turno.nao.permitido"));
		}

		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}

		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.grupo.nao.permitido"));
		}

		// Serie limit 3: 999 passes and 1000 throws.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.serie.nao.permitido"));
		}

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.turma.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to check by operation. INSERCAO checks only the new entity and does not
	 * require chave. REMOCAO checks only the old entity, with chave required. ALTERACAO checks
	 * both, with chave required. Any other operation value runs no check. For each entity the null
	 * checks come first, so the length checks only see required fields that are present.
	 */
	@Override
	protected void validarCampos(Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity describes the row being deleted, so it must carry its
			// chave.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// New values are checked before old ones, so when both entities are invalid the error
			// reported concerns the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * For REMOCAO the old entity must have a PK and the repository's existePK must find it;
	 * otherwise 'não cadastrado' is thrown. For ALTERACAO only a non-null PK of the new entity is
	 * looked up. INSERCAO is not checked here, so this method never raises the 'já cadastrado'
	 * key.
	 */
	@Override
	protected void validarPrimaryKey(Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(
					entidadeVelha.getPK(), Ly_oferta_disc_grupo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.ofertadiscgrupo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null new PK skips the lookup entirely rather than failing.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(),
						Ly_oferta_disc_grupo.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_oferta_disc_grupo.cadastro.ofertadiscgrupo.nao.cadastrado"));
				}
			}
		}
	}
	
	/**
	 * Checks that the curriculo named by turno, curso and curriculo exists in LY_CURRICULO. It
	 * runs only for INSERCAO and ALTERACAO; a removal never consults referenced tables. For
	 * ALTERACAO entidadeVelha must be non-null, since its getters are read.
	 */
	protected void validarForeignKeyFkLyOfDiscGrpLyCurric(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the three key parts is null, the reference is not checked; validarNull
			// normally rules this out, because all three fields are required.
			if (entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null) {
				return;
			}
			// An alteration that keeps all three parts equal to the old row skips the query, since
			// the reference was already valid. Example: changing only serie from 1 to 2 leaves
			// turno, curso and curriculo equal, so no SELECT runs.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) {
					return;
				}
			}
			// Values are bound through named parameters instead of being concatenated, so the SQL
			// text stays constant. DISTINCT 1 yields a single row when any match exists.
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE " + 
				" LY_CURRICULO.TURNO = :turno " + " AND " + 
				" LY_CURRICULO.CURSO = :curso " + " AND " + 
				" LY_CURRICULO.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			// existeRegistroSql reports whether the query found a row; query is already a String,
			// so toString returns the same text.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation. When operacao.toString() is 'INSERCAO',
				// lowercasing gives '...cadastro.insercao.nao.permitida.nao.existe.curriculo...',
				// which matches a branch of getErrorMessage. Any other text would fall through and
				// show the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Checks that a non-null disciplina exists in LY_DISCIPLINA. Disciplina is optional, so a null
	 * value is accepted without a query, and an alteration that keeps the same disciplina is not
	 * checked again.
	 */
	protected void validarForeignKeyFkLyOfDiscGrpLyDisci(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getDisciplina() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE " + 
				" LY_DISCIPLINA.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Checks grupo against the GRUPO column of LY_GRUPO_ALUNO, with the same null and
	 * unchanged-value shortcuts; failures use the grupoaluno message keys.
	 */
	protected void validarForeignKeyFkLyOfDiscGrpLyGrupo(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getGrupo() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ALUNO WHERE " + 
				" LY_GRUPO_ALUNO.GRUPO = :grupo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoaluno.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Checks that ano and periodo together name a row of LY_PERIODO_LETIVO. An alteration queries
	 * again if either part changes: moving from 2023/1 to 2023/2 queries, while keeping 2023/1
	 * does not.
	 */
	protected void validarForeignKeyFkLyOfDiscGrpLyPerio(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " + 
				" LY_PERIODO_LETIVO.ANO = :ano " + " AND " + 
				" LY_PERIODO_LETIVO.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Checks that the class identified by ano, disciplina, turma and periodo exists in LY_TURMA.
	 * Because disciplina and turma are optional, an entity without either one skips this check
	 * entirely.
	 */
	protected void validarForeignKeyFkLyOfDiscGrpLyTurma(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// All four parts must be present; one null part turns the whole check off.
			if (entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null || entidadeNova.getTurma() == null || entidadeNova.getPeriodo() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
					return;
				}
			}
			// The entity's periodo is matched against LY_TURMA.SEMESTRE, not a PERIODO column; the
			// :periodo name only labels the bound value.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " + 
				" LY_TURMA.ANO = :ano " + " AND " + 
				" LY_TURMA.DISCIPLINA = :disciplina " + " AND " + 
				" LY_TURMA.TURMA = :turma " + " AND " + 
				" LY_TURMA.SEMESTRE = :periodo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("turma", entidadeNova.getTurma());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Checks grupo_disc against the GRUPO column of LY_GRUPO_DISCIPLINA_ESC; the parameter name
	 * grupo_disc keeps it distinct from the entity's own grupo field.
	 */
	protected void validarForeignKeyLyOfertaDiscGrupoLyGrupoDiscEscFk(
			Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getGrupo_disc() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_DISCIPLINA_ESC WHERE " + 
				" LY_GRUPO_DISCIPLINA_ESC.GRUPO = :grupo_disc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_disc", entidadeNova.getGrupo_disc());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_disc_grupo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupodisciplinaesc.associado.a.ofertadiscgrupo").toString()));
			}
		}
	}

	/**
	 * Runs the six reference checks in a fixed order and stops at the first LyceumException. A row
	 * with several broken references therefore reports curriculo first, then disciplina, grupo,
	 * periodo letivo, turma and grupo_disc.
	 */
	@Override
	protected void validarForeignKey(Ly_oferta_disc_grupo entidadeVelha,
			Ly_oferta_disc_grupo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyOfDiscGrpLyCurric(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOfDiscGrpLyDisci(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOfDiscGrpLyGrupo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOfDiscGrpLyPerio(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOfDiscGrpLyTurma(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyLyOfertaDiscGrupoLyGrupoDiscEscFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_OFERTA_DISC_GRUPO with the entity's values and returns the text the
	 * procedure leaves in parameter 1. All twelve parameters are registered as outputs, and after
	 * execution every column is copied back into the entity, so values changed by the procedure
	 * replace the caller's.
	 */
	@Override
	protected String executePrI(Ly_oferta_disc_grupo entidade) {
		// When existeEP reports the procedure absent, null is returned before the repository's
		// connection is even requested.
		if (!existeEP("a_APrI_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and carries back the procedure's error text; the columns
			// follow in table order at positions 2 to 12.
			stmt.setString(1, null);
			// Numeric fields go in as BigDecimal, and a null field is sent as SQL NULL rather than
			// zero.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getGrupo());
			stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(10, entidade.getTurma());
			stmt.setString(11, entidade.getDisciplina());
			stmt.setString(12, entidade.getGrupo_disc());
			// Registering positions that were also set above makes them in-out parameters, so each
			// value is both sent and read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			// The output values read below are available only after execute returns.
			stmt.execute();
			erro = stmt.getString(1);
			// Each numeric output is first read with getString, because getLong, getShort and
			// getByte return 0 for SQL NULL. Example: if the procedure leaves chave NULL,
			// getString gives null, so setChave(null) is called instead of setChave(0).
			entidade.setChave(stmt.getString(2) != null ? stmt.getLong(2) : null);
			entidade.setAno(stmt.getString(3) != null ? stmt.getShort(3) : null);
			// Periodo comes back as a byte, which holds the two-digit values allowed by
			// validarTamanhoCampos.
			entidade.setPeriodo(stmt.getString(4) != null ? stmt.getByte(4) : null);
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setGrupo(stmt.getString(8));
			entidade.setSerie(stmt.getString(9) != null ? stmt.getShort(9) : null);
			entidade.setTurma(stmt.getString(10));
			entidade.setDisciplina(stmt.getString(11));
			entidade.setGrupo_disc(stmt.getString(12));
			return erro;
		} catch (SQLException e) {
	    	// Any SQLException, whatever its error code, becomes a TechneApplicationException
	    	// carrying only the message, so the SQL state and vendor code do not reach callers.
	    	if (e.getErrorCode() > 50000) {
	    		throw new TechneApplicationException(e.getMessage());
	    	} else {
	    		throw new TechneApplicationException(e.getMessage());
	    	}
		}
	}

	/**
	 * Same call pattern as executePrI, for a_APoI_LY_OFERTA_DISC_GRUPO, but only parameter 1 is
	 * registered as output. The entity is sent and never updated from the procedure. The result is
	 * the procedure's error text, or null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_oferta_disc_grupo entidade) {
		if (!existeEP("a_APoI_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getGrupo());
			stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(10, entidade.getTurma());
			stmt.setString(11, entidade.getDisciplina());
			stmt.setString(12, entidade.getGrupo_disc());
			// Positions 2 to 12 are input-only here, so the procedure cannot change the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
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

	/**
	 * Calls a_APrU_LY_OFERTA_DISC_GRUPO with 23 parameters: the error text at 1, the old row at 2
	 * to 12 and the new row at 13 to 23, each in table order. Only the new-row positions are
	 * outputs, so the procedure may rewrite entidadeNova while entidadeVelha stays as passed. The
	 * arguments come new then old, the reverse of the validation hooks' old-then-new order.
	 */
	@Override
	protected String executePrU(Ly_oferta_disc_grupo entidadeNova,
			Ly_oferta_disc_grupo entidadeVelha) {
		if (!existeEP("a_APrU_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values fill positions 2 to 12 in the same column order the single-row procedures
			// use.
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getGrupo());
			stmt.setBigDecimal(9, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(10, entidadeVelha.getTurma());
			stmt.setString(11, entidadeVelha.getDisciplina());
			stmt.setString(12, entidadeVelha.getGrupo_disc());
			// New values start at 13, so column n of the old row maps to position n+11 for the new
			// row; for example, old curso is at 5 and new curso is at 16.
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getTurno());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setString(19, entidadeNova.getGrupo());
			stmt.setBigDecimal(20, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(21, entidadeNova.getTurma());
			stmt.setString(22, entidadeNova.getDisciplina());
			stmt.setString(23, entidadeNova.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 2 to 12 are not registered, so the old values are input-only.
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Read-back uses the same getString-before-typed-getter rule as executePrI, so SQL
			// NULL stays null in entidadeNova.
			entidadeNova.setChave(stmt.getString(13) != null ? stmt.getLong(13) : null);
			entidadeNova.setAno(stmt.getString(14) != null ? stmt.getShort(14) : null);
			entidadeNova.setPeriodo(stmt.getString(15) != null ? stmt.getByte(15) : null);
			entidadeNova.setCurso(stmt.getString(16));
			entidadeNova.setTurno(stmt.getString(17));
			entidadeNova.setCurriculo(stmt.getString(18));
			entidadeNova.setGrupo(stmt.getString(19));
			entidadeNova.setSerie(stmt.getString(20) != null ? stmt.getShort(20) : null);
			entidadeNova.setTurma(stmt.getString(21));
			entidadeNova.setDisciplina(stmt.getString(22));
			entidadeNova.setGrupo_disc(stmt.getString(23));
			return erro;
		} catch (SQLException e) {
	    	if (e.getErrorCode() > 50000) {
	    		throw new TechneApplicationException(e.getMessage());
	    	} else {
	    		throw new TechneApplicationException(e.getMessage());
	    	}
		}
	}

	/**
	 * Same 23-parameter layout as executePrU, for a_APoU_LY_OFERTA_DISC_GRUPO, but only the error
	 * text at position 1 is an output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_oferta_disc_grupo entidadeNova,
			Ly_oferta_disc_grupo entidadeVelha) {
		if (!existeEP("a_APoU_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setString(8, entidadeVelha.getGrupo());
			stmt.setBigDecimal(9, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(10, entidadeVelha.getTurma());
			stmt.setString(11, entidadeVelha.getDisciplina());
			stmt.setString(12, entidadeVelha.getGrupo_disc());
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getTurno());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setString(19, entidadeNova.getGrupo());
			stmt.setBigDecimal(20, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(21, entidadeNova.getTurma());
			stmt.setString(22, entidadeNova.getDisciplina());
			stmt.setString(23, entidadeNova.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR);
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

	/**
	 * Calls a_APrD_LY_OFERTA_DISC_GRUPO with the row being removed, using the same in-out layout
	 * as executePrI. The procedure's values for all eleven columns replace those of the entity
	 * passed in.
	 */
	@Override
	protected String executePrD(Ly_oferta_disc_grupo entidade) {
		if (!existeEP("a_APrD_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getGrupo());
			stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(10, entidade.getTurma());
			stmt.setString(11, entidade.getDisciplina());
			stmt.setString(12, entidade.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Same NULL-preserving read-back as executePrI, so a NULL returned for a numeric
			// column leaves the field null, not 0.
			entidade.setChave(stmt.getString(2) != null ? stmt.getLong(2) : null);
			entidade.setAno(stmt.getString(3) != null ? stmt.getShort(3) : null);
			entidade.setPeriodo(stmt.getString(4) != null ? stmt.getByte(4) : null);
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setGrupo(stmt.getString(8));
			entidade.setSerie(stmt.getString(9) != null ? stmt.getShort(9) : null);
			entidade.setTurma(stmt.getString(10));
			entidade.setDisciplina(stmt.getString(11));
			entidade.setGrupo_disc(stmt.getString(12));
			return erro;
		} catch (SQLException e) {
	    	if (e.getErrorCode() > 50000) {
	    		throw new TechneApplicationException(e.getMessage());
	    	} else {
	    		throw new TechneApplicationException(e.getMessage());
	    	}
		}
	}

	/**
	 * Calls a_APoD_LY_OFERTA_DISC_GRUPO with the removed row's values. As in executePoI, only
	 * parameter 1 is read back, and null is returned when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePoD(Ly_oferta_disc_grupo entidade) {
		if (!existeEP("a_APoD_LY_OFERTA_DISC_GRUPO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_DISC_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setString(8, entidade.getGrupo());
			stmt.setBigDecimal(9, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
			stmt.setString(10, entidade.getTurma());
			stmt.setString(11, entidade.getDisciplina());
			stmt.setString(12, entidade.getGrupo_disc());
			// Only the error text is an output; the entity passed in is left unchanged.
			stmt.registerOutParameter(1, Types.VARCHAR);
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

/*
 * Validates Ly_tipo_ocor_servico entities for the LY_TIPO_OCOR_SERVICO table and runs optional
 * database procedures before and after each insert, update and delete. The ServicoDAO base class
 * calls these through overridden hooks. validarCampos checks required fields and sizes, and
 * validarPrimaryKey checks that the key exists. validarForeignKey checks each referenced parent
 * row, and the executePr and executePo methods call stored procedures around the write. Every
 * failed check throws LyceumException with text from getErrorMessage, which prefers a
 * MensagemLyceum entry over a built-in Portuguese default. The pre-insert, pre-update and
 * pre-delete procedures can rewrite the entity they receive, so later steps may see values that
 * differ from the caller's input.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;

/**
 * Declared abstract, so it is used only through a subclass; everything here is metadata,
 * validation and procedure calls specific to Ly_tipo_ocor_servico.
 */
public abstract  class ServicoTipoOcorServicoDAOBase extends ServicoDAO<Ly_tipo_ocor_servico> {

	/**
	 * Physical table name reported to the base class; the same name ends every procedure name
	 * called further down, such as a_APrI_LY_TIPO_OCOR_SERVICO.
	 */
	public String getTabela() {
		return "LY_TIPO_OCOR_SERVICO";
	}
	
	/**
	 * Builds a fresh list on each call, with one DataMap per column in table order holding
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
	 * validarTamanhoCampos, for example 40 for TIPO_OCORRENCIA and 3 for NUM_LIMITE and SERIE. A
	 * change to a column's size has to be made in both places or the two will disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap map = null;		

		// The map variable is reused, but each column gets a new DataMap, so list entries never
		// share state.
		map = new DataMap();
		map.put("nomeColuna", "ID_TIPO_OCOR_SERVICO");
		map.put("tipoColuna", "T_NUMERO");
		map.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "TIPO_OCORRENCIA");
		// TIPO_OCORRENCIA is the only column typed with a plain varchar instead of a T_ domain
		// name.
		map.put("tipoColuna", "varchar");
		map.put("tamanhoColuna", Integer.valueOf(40));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "SERVICO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "NUM_LIMITE");
		// For numeric columns the size of 3 matches validarTamanhoCampos, which counts the
		// characters of the number's text: 999 fits and 1000 does not.
		map.put("tipoColuna", "T_NUMERO_PEQUENO");
		map.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "UNIDADE");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "CURSO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "TURNO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "CURRICULO");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "SERIE");
		map.put("tipoColuna", "T_NUMERO_PEQUENO");
		map.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(map);		

		map = new DataMap();
		map.put("nomeColuna", "UNIDADE_FISICA");
		map.put("tipoColuna", "T_CODIGO");
		map.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(map);		

		return listaColunas;
	}
	
	/**
	 * Maps a message key to user text. For each known key it asks MensagemLyceum first, and when
	 * that lookup hands back the key itself it falls back to the hardcoded Portuguese sentence.
	 * Unknown keys are returned unchanged, so a built key that matches no branch becomes the
	 * message as-is. A null key throws NullPointerException on the first equals.
	 */
	public String getErrorMessage(String key) {		
		// id_tipo_ocor_servico
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.campo.id_tipo_ocor_servico.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once to test and once to return. A
			// result equal to the key is taken to mean no configured message exists.
			if (!key.equals(MensagemLyceum.get(key))) {
				// Example: for the tipo_ocorrencia size key, a MensagemLyceum entry with different
				// text is returned; if get returns the same key string, the default sentence below
				// is used.
				return MensagemLyceum.get(key);
			} else {
				return "Campo id_tipo_ocor_servico não informado.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.id_tipo_ocor_servico.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo id_tipo_ocor_servico não permitido.";
			}
		}
		// tipo_ocorrencia
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.campo.tipo_ocorrencia.nao.informado")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Campo tipo_ocorrencia não informado.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.tipo_ocorrencia.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo tipo_ocorrencia não permitido.";
			}
		}
		// servico
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.campo.servico.nao.informado")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Campo servico não informado.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo servico não permitido.";
			}
		}
		// num_limite
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.campo.num_limite.nao.informado")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Campo num_limite não informado.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.num_limite.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo num_limite não permitido.";
			}
		}
		// unidade
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.unidade.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo unidade não permitido.";
			}
		}
		// curso
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		}
		// turno
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo turno não permitido.";
			}
		}
		// curriculo
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo curriculo não permitido.";
			}
		}
		// serie
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo serie não permitido.";
			}
		}
		// unidade_fisica
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Tamanho do campo unidade_fisica não permitido.";
			}
		}

		// Primary Key
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tipoocorservico.nao.cadastrado")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "TipoOcorServico não cadastrado.";
			}
		}
		
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.tipoocorservico.ja.cadastrado")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "TipoOcorServico já cadastrado.";
			}
		}
		
		// Foreign Key
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				// The default text names the parent entity the key refers to; the alteracao twin
				// differs only in its first word.
				return "Inserção não permitida: não existe Curriculo associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe Curriculo associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe Curso associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe Curso associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe Serie associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe Serie associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.tipoocorrencia.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe TipoOcorrencia associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.tipoocorrencia.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe TipoOcorrencia associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe Turno associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe Turno associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe TabelaServicos associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe TabelaServicos associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe UnidadeEnsino associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe UnidadeEnsino associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Inserção não permitida: não existe UnidadeFisica associado a TipoOcorServico.";
			}
		}
		if (key.equals("lyceum.ly_tipo_ocor_servico.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.tipoocorservico")) {
			if (!key.equals(MensagemLyceum.get(key))) {
				return MensagemLyceum.get(key);
			} else {
				return "Alteração não permitida: não existe UnidadeFisica associado a TipoOcorServico.";
			}
		}
				
		// Reached for any key not listed above, including keys built from an operation other than
		// insertion or alteration.
		return key;
	}

	
	/**
	 * Not null
	 * 
	 * Checar se os campos obrigatórios não são nulos ou vazios.
	 * O campo identity só é checado quando validaIdentity == <b>true</b>
	 */
	protected void validarNull(Ly_tipo_ocor_servico entidade, boolean validaIdentity) {
		// id_tipo_ocor_servico
		if (Validacoes.ehNullOuVazio(entidade.getId_tipo_ocor_servico()) && (validaIdentity)) { 
			// Thrown only when validaIdentity is true; insertion passes false, so an empty id is
			// accepted there.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.campo.id_tipo_ocor_servico.nao.informado")); 
		}
		// tipo_ocorrencia
		if (Validacoes.ehNullOuVazio(entidade.getTipo_ocorrencia())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.campo.tipo_ocorrencia.nao.informado")); 
		}
		// servico
		if (Validacoes.ehNullOuVazio(entidade.getServico())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.campo.servico.nao.informado")); 
		}
		// num_limite
		if (Validacoes.ehNullOuVazio(entidade.getNum_limite())) { 
			// unidade, curso, turno, curriculo, serie and unidade_fisica are optional. A null in
			// any of them passes here and is later skipped by the matching foreign-key check.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.campo.num_limite.nao.informado")); 
		}
	}

	/**
	 * Tamanho Coluna
	 * 
	 * Checar o tamanho da coluna para cada campo
	 */
	protected void validarTamanhoCampos(Ly_tipo_ocor_servico entidade) {
		// - id_tipo_ocor_servico
		if (entidade.getId_tipo_ocor_servico() != null && entidade.getId_tipo_ocor_servico().toString().length() > 10) {
			// Null fields are skipped, so a size check never reports a missing value. Numeric
			// fields are measured by the length of their decimal text, so a minus sign counts:
			// 9999999999 passes at 10 characters, while -1000000000 fails at 11.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.id_tipo_ocor_servico.nao.permitido"));
		}
		// - tipo_ocorrencia
		if (entidade.getTipo_ocorrencia() != null && entidade.getTipo_ocorrencia().length() > 40) {
			// Strings are measured in Java chars, e.g. a 41-character tipo_ocorrencia fails
			// against the 40 limit.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.tipo_ocorrencia.nao.permitido"));
		}
		// - servico
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		// - num_limite
		if (entidade.getNum_limite() != null && entidade.getNum_limite().toString().length() > 3) {
			// num_limite example: 999 gives "999" and passes, 1000 gives "1000" with 4 characters
			// and throws, and -99 passes with 3 characters.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.num_limite.nao.permitido"));
		}
		// - unidade
		if (entidade.getUnidade() != null && entidade.getUnidade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.unidade.nao.permitido"));
		}
		// - curso
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// - turno
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		// - curriculo
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// - serie
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			// serie follows the same text-length rule as num_limite, so its limit is 999 or -99.
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		// - unidade_fisica
		if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
	}
	
	/**
	 * Validar os campos
	 * 
	 * Validar o not null e o tamanho das colunas
	 */
	@Override
	protected void validarCampos(Ly_tipo_ocor_servico entidadeVelha, Ly_tipo_ocor_servico entidadeNova, OperacaoDAO operacao) {		
		// Insertion checks only the new entity and skips the id. Removal checks only the old
		// entity. Alteration checks the new entity first, so its errors surface before any error
		// about the stored values. Any other operacao value passes with no check.
		if (operacao == OperacaoDAO.INSERCAO) {
			// The id is not required at insertion, but its size is still checked if one is
			// present.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the stored row with the id required, since only the old entity
			// exists for a delete.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);		
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Both versions are checked with the id required; a failure in entidadeVelha is
			// reported only when entidadeNova already passed.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Validar a chave primaria
	 * 
	 * Checar se a chave primária existe na remoção e na alteração
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_ocor_servico entidadeVelha, Ly_tipo_ocor_servico entidadeNova, OperacaoDAO operacao) {
		
		// Removal needs a non-null key that getRepositorio().existePK finds. A null key fails
		// without a database call because the || short-circuits.
		if (operacao == OperacaoDAO.REMOCAO) {			
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_ocor_servico.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tipoocorservico.nao.cadastrado"));		
			}					
		} else if (operacao == OperacaoDAO.ALTERACAO) {			
			// Alteration looks up the new key only when it is non-null, so a null key passes this
			// check. Insertion is not checked here at all.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ocor_servico.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro.tipoocorservico.nao.cadastrado"));
			}
		}
		
	}
	
	/**
	 * Validar a chave estrangeira
	 *  
	 * Verificar se os valores dos campos existem na tabela "pai"
	 */
	protected void validarForeignKeyFkTpOcorServicoCurr(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: curriculo
		// FK 2: turno
		// FK 3: curso
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se algum campo é nulo ou se nenhum foi alterado desconsiderar
			if (entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null) {
				// The composite check is skipped if any of curriculo, turno or curso is null. For
				// example, a row with curso and turno set but curriculo null never checks
				// LY_CURRICULO, while curso alone is still checked by
				// validarForeignKeyFkTpOcorServicoCurso.
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) &&
					   entidadeNova.getTurno().equals(entidadeVelha.getTurno()) &&
					   entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				// On alteration the lookup is skipped only when all three parts equal the old
				// values, so changing any one re-checks the whole triple. An old value of null
				// compares unequal, so the query then runs.
				return;
			}
			
			// Values are passed as named parameters in params and are not concatenated into the
			// SQL text here; the map keys must match :curriculo, :turno and :curso.
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURRICULO = :curriculo  AND  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation: with INSERCAO it becomes
				// ...cadastro.insercao.nao.permitida.nao.existe.curriculo..., and it matches a
				// getErrorMessage entry only if operacao.toString() lowercases to insercao or
				// alteracao.
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curriculo.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * Single-column check of curso against LY_CURSO on insertion and alteration. It is skipped
	 * when curso is null, or unchanged on alteration, and removal is never checked.
	 */
	protected void validarForeignKeyFkTpOcorServicoCurso(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: curso
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getCurso() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}
			
			// Runs even when curriculo or turno is null, unlike the composite check above.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * Four-part check against LY_SERIE keyed by turno, curriculo, curso and serie. A null in any
	 * part skips it, and on alteration it runs as soon as one part differs from the stored value.
	 */
	protected void validarForeignKeyFkTpOcorServicoSerie(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: turno
		// FK 2: curriculo
		// FK 3: curso
		// FK 4: serie
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se algum campo é nulo ou se nenhum foi alterado desconsiderar
			if (entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null || entidadeNova.getCurso() == null || entidadeNova.getSerie() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getTurno().equals(entidadeVelha.getTurno()) &&
					   entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) &&
					   entidadeNova.getCurso().equals(entidadeVelha.getCurso()) &&
					   entidadeNova.getSerie().equals(entidadeVelha.getSerie())) {
				return;
			}
			
			// serie is bound as the entity's numeric value, while the other three are bound as
			// strings.
			String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.TURNO = :turno  AND  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.CURSO = :curso  AND  LY_SERIE.SERIE = :serie ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("curso", entidadeNova.getCurso());
			params.put("serie", entidadeNova.getSerie());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * Checks tipo_ocorrencia against LY_TIPO_OCORRENCIA. validarNull requires this value, but this
	 * method still returns quietly on null instead of querying.
	 */
	protected void validarForeignKeyFkTpOcorServicoTpOcor(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: tipo_ocorrencia
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getTipo_ocorrencia() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getTipo_ocorrencia().equals(entidadeVelha.getTipo_ocorrencia())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_OCORRENCIA WHERE  LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = :tipo_ocorrencia ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_ocorrencia", entidadeNova.getTipo_ocorrencia());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoocorrencia.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * Checks turno alone against LY_TURNO. It runs even when curso or curriculo is null, so turno
	 * is validated without its composite checks.
	 */
	protected void validarForeignKeyFkTpOcorServicoTurno(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: turno
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getTurno() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turno.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * Checks servico against LY_TABELA_SERVICOS. The message key uses tabelaservicos, not servico,
	 * so a new message for this check has to follow that spelling.
	 */
	protected void validarForeignKeyFkTpOcorServTabServ(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: servico
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getServico() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getServico().equals(entidadeVelha.getServico())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * The entity's unidade is matched to LY_UNIDADE_ENSINO.UNIDADE_ENS, a differently named
	 * column, and the message key uses unidadeensino.
	 */
	protected void validarForeignKeyFkTpOcorServTpUniEns(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: unidade
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getUnidade() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getUnidade().equals(entidadeVelha.getUnidade())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade", entidadeNova.getUnidade());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.tipoocorservico"));
			}
		}	
	}

	/**
	 * unidade_fisica is matched to LY_UNIDADE_FISICA.UNIDADE_FIS; the map key must stay
	 * unidade_fisica to match the placeholder in the SQL.
	 */
	protected void validarForeignKeyFkTpOcorServUniFis(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		// FK 1: unidade_fisica
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {			
			// Se o campo é nulo ou se não foi alterado desconsiderar
			if (entidadeNova.getUnidade_fisica() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && 
					   entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ocor_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.tipoocorservico"));
			}
		}	
	}
				
	/**
	 * Runs the eight foreign-key checks in a fixed order and stops at the first that throws. The
	 * order shapes the message: with an unknown curso and with curriculo and turno set, the
	 * curriculo composite fails first, so the user sees the Curriculo message instead of the Curso
	 * one. Removal passes every check.
	 */
	@Override
	protected void validarForeignKey(
			Ly_tipo_ocor_servico entidadeVelha,
			Ly_tipo_ocor_servico entidadeNova, 
			OperacaoDAO operacao) {					
		
		// Verificar a chave estrangeira FkTpOcorServicoCurr
		validarForeignKeyFkTpOcorServicoCurr(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServicoCurso
		validarForeignKeyFkTpOcorServicoCurso(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServicoSerie
		validarForeignKeyFkTpOcorServicoSerie(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServicoTpOcor
		validarForeignKeyFkTpOcorServicoTpOcor(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServicoTurno
		validarForeignKeyFkTpOcorServicoTurno(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServTabServ
		validarForeignKeyFkTpOcorServTabServ(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServTpUniEns
		validarForeignKeyFkTpOcorServTpUniEns(entidadeVelha, entidadeNova, operacao);
		// Verificar a chave estrangeira FkTpOcorServUniFis
		validarForeignKeyFkTpOcorServUniFis(entidadeVelha, entidadeNova, operacao);
	
	}

	/**
	 * Pre-insert hook. If existeEP reports no a_APrI_LY_TIPO_OCOR_SERVICO procedure, it returns
	 * null without touching the database. Otherwise it passes the ten columns as in/out parameters
	 * 2 to 11, with parameter 1 for an error text. It then copies the procedure's values back into
	 * the entity, so the procedure can fill in or change fields before the row is written.
	 */
	@Override
	protected String executePrI(Ly_tipo_ocor_servico entidade) {
		// Antes de inserir
		if (!existeEP("a_APrI_LY_TIPO_OCOR_SERVICO")) { return null; }
		// The connection comes from the repository; try-with-resources closes only the statement
		// and leaves the connection open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as null and registered as a VARCHAR output; it carries the
			// procedure's error text back.
			stmt.setString(1, null);
			// Numbers are sent as BigDecimal and null fields as SQL NULL, e.g. an id of 42 becomes
			// BigDecimal 42.
			stmt.setBigDecimal(2, entidade.getId_tipo_ocor_servico() != null ? new BigDecimal(entidade.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidade.getTipo_ocorrencia() );
			stmt.setString(4, entidade.getServico() );
			stmt.setBigDecimal(5, entidade.getNum_limite() != null ? new BigDecimal(entidade.getNum_limite()) : null );
			stmt.setString(6, entidade.getUnidade() );
			stmt.setString(7, entidade.getCurso() );
			stmt.setString(8, entidade.getTurno() );
			stmt.setString(9, entidade.getCurriculo() );
			stmt.setBigDecimal(10, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null );
			stmt.setString(11, entidade.getUnidade_fisica() );					
			
			// Every parameter is registered as an output, so after execute the procedure's values
			// replace all ten fields of the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);		
			stmt.registerOutParameter(2, Types.NUMERIC);		
			stmt.registerOutParameter(3, Types.VARCHAR);		
			stmt.registerOutParameter(4, Types.VARCHAR);		
			stmt.registerOutParameter(5, Types.NUMERIC);		
			stmt.registerOutParameter(6, Types.VARCHAR);		
			stmt.registerOutParameter(7, Types.VARCHAR);		
			stmt.registerOutParameter(8, Types.VARCHAR);		
			stmt.registerOutParameter(9, Types.VARCHAR);		
			stmt.registerOutParameter(10, Types.NUMERIC);		
			stmt.registerOutParameter(11, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			// getLong returns 0 when the procedure hands back SQL NULL, so an id that was null on
			// entry comes back as 0 in the entity after this call. getShort at 729 does the same
			// for num_limite; serie at 734 keeps null.
			entidade.setId_tipo_ocor_servico(stmt.getLong(2));	
			entidade.setTipo_ocorrencia(stmt.getString(3));	
			entidade.setServico(stmt.getString(4));	
			entidade.setNum_limite(stmt.getShort(5));	
			entidade.setUnidade(stmt.getString(6));	
			entidade.setCurso(stmt.getString(7));	
			entidade.setTurno(stmt.getString(8));	
			entidade.setCurriculo(stmt.getString(9));	
			// serie is read with getObject first so that SQL NULL stays null, where getShort alone
			// would give 0.
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));	
			entidade.setUnidade_fisica(stmt.getString(11));	
			// Returns the procedure's error text, which is null when the procedure leaves the
			// parameter as SQL NULL.
			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying only the
			// driver's message, without the SQL state or error code.
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}

	/**
	 * Post-insert hook with the same guard and input mapping as executePrI. Only parameter 1 is an
	 * output, so the entity is not changed and the procedure can only report an error text.
	 */
	@Override
	protected String executePoI(Ly_tipo_ocor_servico entidade) {
		// Após inserir
		if (!existeEP("a_APoI_LY_TIPO_OCOR_SERVICO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_tipo_ocor_servico() != null ? new BigDecimal(entidade.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidade.getTipo_ocorrencia() );
			stmt.setString(4, entidade.getServico() );
			stmt.setBigDecimal(5, entidade.getNum_limite() != null ? new BigDecimal(entidade.getNum_limite()) : null );
			stmt.setString(6, entidade.getUnidade() );
			stmt.setString(7, entidade.getCurso() );
			stmt.setString(8, entidade.getTurno() );
			stmt.setString(9, entidade.getCurriculo() );
			stmt.setBigDecimal(10, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null );
			stmt.setString(11, entidade.getUnidade_fisica() );					
			
			// Parameters 2 to 11 are not registered as outputs here, so nothing is read back into
			// the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}

	/**
	 * Pre-update hook that takes both versions. Parameters 2 to 11 carry the old row as input
	 * only, parameters 12 to 21 carry the new row as in/out, and parameter 1 holds the error text.
	 * The returned values for 12 to 21 are written into entidadeNova. The Java argument order is
	 * new then old, the reverse of the validar methods.
	 */
	@Override
	protected String executePrU(Ly_tipo_ocor_servico entidadeNova, Ly_tipo_ocor_servico entidadeVelha) {
		// Antes de atualizar
		if (!existeEP("a_APrU_LY_TIPO_OCOR_SERVICO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old row fills the first block of positions even though entidadeNova is the first
			// Java argument.
			stmt.setBigDecimal(2, entidadeVelha.getId_tipo_ocor_servico() != null ? new BigDecimal(entidadeVelha.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidadeVelha.getTipo_ocorrencia() );
			stmt.setString(4, entidadeVelha.getServico() );
			stmt.setBigDecimal(5, entidadeVelha.getNum_limite() != null ? new BigDecimal(entidadeVelha.getNum_limite()) : null );
			stmt.setString(6, entidadeVelha.getUnidade() );
			stmt.setString(7, entidadeVelha.getCurso() );
			stmt.setString(8, entidadeVelha.getTurno() );
			stmt.setString(9, entidadeVelha.getCurriculo() );
			stmt.setBigDecimal(10, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null );
			stmt.setString(11, entidadeVelha.getUnidade_fisica() );			
			stmt.setBigDecimal(12, entidadeNova.getId_tipo_ocor_servico() != null ? new BigDecimal(entidadeNova.getId_tipo_ocor_servico()) : null );
			stmt.setString(13, entidadeNova.getTipo_ocorrencia() );
			stmt.setString(14, entidadeNova.getServico() );
			stmt.setBigDecimal(15, entidadeNova.getNum_limite() != null ? new BigDecimal(entidadeNova.getNum_limite()) : null );
			stmt.setString(16, entidadeNova.getUnidade() );
			stmt.setString(17, entidadeNova.getCurso() );
			stmt.setString(18, entidadeNova.getTurno() );
			stmt.setString(19, entidadeNova.getCurriculo() );
			stmt.setBigDecimal(20, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null );
			stmt.setString(21, entidadeNova.getUnidade_fisica() );						
			
			stmt.registerOutParameter(1, Types.VARCHAR);		
			// Only the new-row positions 12 to 21 are outputs, so this call never changes
			// entidadeVelha.
			stmt.registerOutParameter(12, Types.NUMERIC);		
			stmt.registerOutParameter(13, Types.VARCHAR);		
			stmt.registerOutParameter(14, Types.VARCHAR);		
			stmt.registerOutParameter(15, Types.NUMERIC);		
			stmt.registerOutParameter(16, Types.VARCHAR);		
			stmt.registerOutParameter(17, Types.VARCHAR);		
			stmt.registerOutParameter(18, Types.VARCHAR);		
			stmt.registerOutParameter(19, Types.VARCHAR);		
			stmt.registerOutParameter(20, Types.NUMERIC);		
			stmt.registerOutParameter(21, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			// The procedure's values overwrite entidadeNova, so the row saved afterwards is
			// whatever the procedure returned. A NULL id or num_limite comes back as 0; serie keeps
			// null.
			entidadeNova.setId_tipo_ocor_servico(stmt.getLong(12));	
			entidadeNova.setTipo_ocorrencia(stmt.getString(13));	
			entidadeNova.setServico(stmt.getString(14));	
			entidadeNova.setNum_limite(stmt.getShort(15));	
			entidadeNova.setUnidade(stmt.getString(16));	
			entidadeNova.setCurso(stmt.getString(17));	
			entidadeNova.setTurno(stmt.getString(18));	
			entidadeNova.setCurriculo(stmt.getString(19));	
			// Same null-preserving read for serie as in executePrI.
			entidadeNova.setSerie(stmt.getObject(20) == null ? null : stmt.getShort(20));	
			entidadeNova.setUnidade_fisica(stmt.getString(21));	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}

	/**
	 * Post-update hook. It sends the same 21 inputs as executePrU but reads back only the error
	 * text, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_tipo_ocor_servico entidadeNova, Ly_tipo_ocor_servico entidadeVelha) {
		// Após atualizar
		if (!existeEP("a_APoU_LY_TIPO_OCOR_SERVICO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_tipo_ocor_servico() != null ? new BigDecimal(entidadeVelha.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidadeVelha.getTipo_ocorrencia() );
			stmt.setString(4, entidadeVelha.getServico() );
			stmt.setBigDecimal(5, entidadeVelha.getNum_limite() != null ? new BigDecimal(entidadeVelha.getNum_limite()) : null );
			stmt.setString(6, entidadeVelha.getUnidade() );
			stmt.setString(7, entidadeVelha.getCurso() );
			stmt.setString(8, entidadeVelha.getTurno() );
			stmt.setString(9, entidadeVelha.getCurriculo() );
			stmt.setBigDecimal(10, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null );
			stmt.setString(11, entidadeVelha.getUnidade_fisica() );			
			stmt.setBigDecimal(12, entidadeNova.getId_tipo_ocor_servico() != null ? new BigDecimal(entidadeNova.getId_tipo_ocor_servico()) : null );
			stmt.setString(13, entidadeNova.getTipo_ocorrencia() );
			stmt.setString(14, entidadeNova.getServico() );
			stmt.setBigDecimal(15, entidadeNova.getNum_limite() != null ? new BigDecimal(entidadeNova.getNum_limite()) : null );
			stmt.setString(16, entidadeNova.getUnidade() );
			stmt.setString(17, entidadeNova.getCurso() );
			stmt.setString(18, entidadeNova.getTurno() );
			stmt.setString(19, entidadeNova.getCurriculo() );
			stmt.setBigDecimal(20, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null );
			stmt.setString(21, entidadeNova.getUnidade_fisica() );						
			
			// Only the error parameter is an output here.
			stmt.registerOutParameter(1, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}

	/**
	 * Pre-delete hook mirroring executePrI. The ten columns go in as in/out parameters and the
	 * returned values overwrite the entity. An id or num_limite returned as SQL NULL reads back as
	 * 0 through getLong and getShort, while serie stays null.
	 */
	@Override
	protected String executePrD(Ly_tipo_ocor_servico entidade) {
		// Antes de deletar
		if (!existeEP("a_APrD_LY_TIPO_OCOR_SERVICO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_tipo_ocor_servico() != null ? new BigDecimal(entidade.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidade.getTipo_ocorrencia() );
			stmt.setString(4, entidade.getServico() );
			stmt.setBigDecimal(5, entidade.getNum_limite() != null ? new BigDecimal(entidade.getNum_limite()) : null );
			stmt.setString(6, entidade.getUnidade() );
			stmt.setString(7, entidade.getCurso() );
			stmt.setString(8, entidade.getTurno() );
			stmt.setString(9, entidade.getCurriculo() );
			stmt.setBigDecimal(10, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null );
			stmt.setString(11, entidade.getUnidade_fisica() );					
			
			// All ten columns are registered as outputs, the same as in the pre-insert call.
			stmt.registerOutParameter(1, Types.VARCHAR);		
			stmt.registerOutParameter(2, Types.NUMERIC);		
			stmt.registerOutParameter(3, Types.VARCHAR);		
			stmt.registerOutParameter(4, Types.VARCHAR);		
			stmt.registerOutParameter(5, Types.NUMERIC);		
			stmt.registerOutParameter(6, Types.VARCHAR);		
			stmt.registerOutParameter(7, Types.VARCHAR);		
			stmt.registerOutParameter(8, Types.VARCHAR);		
			stmt.registerOutParameter(9, Types.VARCHAR);		
			stmt.registerOutParameter(10, Types.NUMERIC);		
			stmt.registerOutParameter(11, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			entidade.setId_tipo_ocor_servico(stmt.getLong(2));	
			entidade.setTipo_ocorrencia(stmt.getString(3));	
			entidade.setServico(stmt.getString(4));	
			entidade.setNum_limite(stmt.getShort(5));	
			entidade.setUnidade(stmt.getString(6));	
			entidade.setCurso(stmt.getString(7));	
			entidade.setTurno(stmt.getString(8));	
			entidade.setCurriculo(stmt.getString(9));	
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));	
			entidade.setUnidade_fisica(stmt.getString(11));	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}

	/**
	 * Post-delete hook. It sends the deleted row's ten columns as input and reads back only the
	 * error text, leaving the entity as it was.
	 */
	@Override
	protected String executePoD(Ly_tipo_ocor_servico entidade) {
		// Após deletar
		if (!existeEP("a_APoD_LY_TIPO_OCOR_SERVICO")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_OCOR_SERVICO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_tipo_ocor_servico() != null ? new BigDecimal(entidade.getId_tipo_ocor_servico()) : null );
			stmt.setString(3, entidade.getTipo_ocorrencia() );
			stmt.setString(4, entidade.getServico() );
			stmt.setBigDecimal(5, entidade.getNum_limite() != null ? new BigDecimal(entidade.getNum_limite()) : null );
			stmt.setString(6, entidade.getUnidade() );
			stmt.setString(7, entidade.getCurso() );
			stmt.setString(8, entidade.getTurno() );
			stmt.setString(9, entidade.getCurriculo() );
			stmt.setBigDecimal(10, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null );
			stmt.setString(11, entidade.getUnidade_fisica() );					
			
			// As in the other post hooks, only parameter 1 is read after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);		
			
			stmt.execute(); // Executa a PROC
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){  
				throw new techne.TechneApplicationException(e.getMessage());			
			} else {
				throw new techne.TechneApplicationException(e.getMessage());			
			}			
		}				
	}
}

/*
 * Describes the Ly_Especial table to the ServicoDAO framework: its name, its four text columns
 * with sizes, and its checks and stored-procedure hooks for insert, update and delete. The
 * validation methods reject a record by throwing LyceumException, and every message comes from
 * getErrorMessage. The foreign-key checks query LY_CANDIDATO and LY_UNIDADE_FISICA through
 * getRepositorio(). Each execute method calls an a_AP*_Ly_Especial procedure only if existeEP
 * reports that it exists. The pre-operation procedures may also write values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_especial;

public abstract class ServicoEspecialDAOBase extends ServicoDAO<Ly_especial> {
    public String getTabela() {
        return "Ly_Especial";
    }

    /**
     * Builds a new list on each call, in table column order. Each entry holds the column name, a
     * type name and a maximum length. The lengths (20, 20, 1, 20) are the same limits that
     * validarTamanhoCampos enforces, so a change to one should be matched in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);

        DataMap candidato = new DataMap();
        candidato.put("nomeColuna", "CANDIDATO");
        candidato.put("tipoColuna", "T_CODIGO");
        candidato.put("tamanhoColuna", 20);
        listaColunas.add(candidato);

        DataMap tipo_func = new DataMap();
        tipo_func.put("nomeColuna", "TIPO_FUNC");
        tipo_func.put("tipoColuna", "varchar");
        tipo_func.put("tamanhoColuna", 1);
        listaColunas.add(tipo_func);

        DataMap unidade_trab = new DataMap();
        unidade_trab.put("nomeColuna", "UNIDADE_TRAB");
        unidade_trab.put("tipoColuna", "T_CODIGO");
        unidade_trab.put("tamanhoColuna", 20);
        listaColunas.add(unidade_trab);

        return listaColunas;
    }

	/**
	 * Resolves a message key through a chain of exact comparisons. For a known key, the
	 * MensagemLyceum lookup wins when it returns something other than the key itself; otherwise
	 * the built-in Portuguese default is used. Any unknown key is returned unchanged, so a
	 * mistyped key shows up as raw key text. chave must be non-null, because chave.equals is
	 * called on it first.
	 */
	public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_especial.cadastro.campo.concurso.nao.informado")){
            // MensagemLyceum.get is called a second time to return the text, so the value compared
            // is not reused.
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Campo concurso não informado.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.tamanho.campo.concurso.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Tamanho do campo concurso não permitido.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.campo.candidato.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Campo candidato não informado.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.tamanho.campo.candidato.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Tamanho do campo candidato não permitido.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.tamanho.campo.tipo_func.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Tamanho do campo tipo_func não permitido.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.tamanho.campo.unidade_trab.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Tamanho do campo unidade_trab não permitido.";
		}        
        if(chave.equals("lyceum.ly_especial.cadastro.especial.nao.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Especial não cadastrado.";
		}
        if(chave.equals("lyceum.ly_especial.cadastro.especial.ja.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Especial já cadastrado.";
		}
		// These four keys are never passed as literals in this class. They are reached through the
		// keys that the foreign-key checks build from the operation name.
		if(chave.equals("lyceum.ly_especial.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.especial")){
			if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Inserção não permitida: não existe Candidato associado a Especial.";
		}
		
		if(chave.equals("lyceum.ly_especial.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.especial")){
			if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Alteração não permitida: não existe Candidato associado a Especial.";
		}
		
		if(chave.equals("lyceum.ly_especial.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.especial")){
			if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Inserção não permitida: não existe UnidadeFisica associado a Especial.";
		}
		
		if(chave.equals("lyceum.ly_especial.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.especial")){
			if(!chave.equals(MensagemLyceum.get(chave))){return MensagemLyceum.get(chave);}
			return "Alteração não permitida: não existe UnidadeFisica associado a Especial.";
		}
		return chave;
	}
	
    
    /**
     * Only concurso and candidato are required here; tipo_func and unidade_trab may be absent.
     * validaIdentity is not read in this method, so callers get the same checks whether they pass
     * true or false.
     */
    protected void validarNull(Ly_especial entidade,boolean validaIdentity){
        if(Validacoes.ehNullOuVazio(entidade.getConcurso())){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.campo.concurso.nao.informado"));}
        if(Validacoes.ehNullOuVazio(entidade.getCandidato())){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.campo.candidato.nao.informado"));}
    }

    /**
     * Null fields are skipped, so this only limits length and leaves presence to validarNull. For
     * example, a concurso of 21 characters fails the first check, while a tipo_func of "AB"
     * (length 2) fails the third.
     */
    protected void validarTamanhoCampos(Ly_especial entidade){

        if(entidade.getConcurso()!=null&&entidade.getConcurso().length()>20){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.tamanho.campo.concurso.nao.permitido"));}
        if(entidade.getCandidato()!=null&&entidade.getCandidato().length()>20){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.tamanho.campo.candidato.nao.permitido"));}
        if(entidade.getTipo_func()!=null&&entidade.getTipo_func().length()>1){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.tamanho.campo.tipo_func.nao.permitido"));}
        if(entidade.getUnidade_trab()!=null&&entidade.getUnidade_trab().length()>20){throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.tamanho.campo.unidade_trab.nao.permitido"));}
    }

	@Override
    protected void validarCampos(Ly_especial entidadeVelha, Ly_especial entidadeNova,OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is checked before the old one, so when both are invalid the caller
            // sees the new entity's error.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

	@Override
    protected void validarPrimaryKey(Ly_especial entidadeVelha, Ly_especial entidadeNova,OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_especial.class)) {throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.especial.nao.cadastrado"));}
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_especial.class)) {throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.especial.nao.cadastrado"));}
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_especial.class)) {throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro.especial.ja.cadastrado"));}
        }

    }

	/**
	 * Requires the new (concurso, candidato) pair to exist in LY_CANDIDATO on insert and update.
	 * The check is skipped if either field is null, since validarNull handles missing values. On
	 * update it is also skipped when both fields equal the old values. If the old concurso is
	 * null, equals returns false, so the query still runs.
	 */
	protected void validarForeignKeyFkLyEspLyCandidato(Ly_especial entidadeVelha, Ly_especial entidadeNova,OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getConcurso() == null || entidadeNova.getCandidato() == null) {return;}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) && (entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()))) {return;}
			
				// The named parameters :concurso and :candidato must match the keys put in params
				// below, or the lookup cannot bind them.
				String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO" 
						+" WHERE "
						+" LY_CANDIDATO.CONCURSO = :concurso "
						+" AND "
						+" LY_CANDIDATO.CANDIDATO = :candidato ";
				
				Map<String,Object> params = new HashMap<>();
				params.put("concurso", entidadeNova.getConcurso());
				params.put("candidato", entidadeNova.getCandidato());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)){
					// The key is built from the lowercased operation text. For INSERCAO this gives
					// "lyceum.ly_especial.cadastro.insercao.nao.permitida...", which matches a key
					// in getErrorMessage. If toString produces any other text, getErrorMessage
					// finds no match and the raw key is shown.
					throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.candidato.associado.a.especial"));
				}
		}
	}
	
	/**
	 * Same pattern as the candidate check, but for one optional field. A null unidade_trab is
	 * accepted without a lookup. On update, an unchanged value is also accepted. Otherwise the
	 * value must exist in LY_UNIDADE_FISICA.
	 */
	protected void validarForeignKeyFkLyEspLyUnfis(Ly_especial entidadeVelha, Ly_especial entidadeNova,OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getUnidade_trab() == null) {return;}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getUnidade_trab().equals(entidadeVelha.getUnidade_trab()))) {return;}
			
				// The entity field unidade_trab is matched against the column UNIDADE_FIS, not a
				// column of the same name.
				String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA" 
						+" WHERE "
						+" LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_trab ";
				
				Map<String,Object> params = new HashMap<>();
				params.put("unidade_trab", entidadeNova.getUnidade_trab());
				if(!getRepositorio().existeRegistroSql(query.toString(),params)){
					throw new LyceumException(getErrorMessage("lyceum.ly_especial.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadefisica.associado.a.especial"));
				}
		}
	}
	
	@Override
    protected void validarForeignKey(Ly_especial entidadeVelha, Ly_especial entidadeNova,OperacaoDAO operacao) {

		validarForeignKeyFkLyEspLyCandidato(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEspLyUnfis(entidadeVelha, entidadeNova, operacao);
    }
    
    @Override
    protected String executePrI(Ly_especial entidade){

        if(!existeEP("a_APrI_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // try-with-resources closes only the statement. The connection taken from the repository
        // is left open.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_Ly_Especial(?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidade.getConcurso());
            stmt.setString(3,entidade.getCandidato());
            stmt.setString(4,entidade.getTipo_func());
            stmt.setString(5,entidade.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.VARCHAR);
            stmt.registerOutParameter(3,Types.VARCHAR);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // The outputs overwrite every field, so whatever the procedure returns for a column,
            // including null, replaces the value the caller set.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setTipo_func(stmt.getString(4));
            entidade.setUnidade_trab(stmt.getString(5));

            return erro;

        }catch(SQLException e){
            // Whatever its error code, an SQLException is rethrown as TechneApplicationException
            // carrying its message.
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }

    @Override
    protected String executePoI(Ly_especial entidade){

        if(!existeEP("a_APoI_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_Ly_Especial(?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidade.getConcurso());
            stmt.setString(3,entidade.getCandidato());
            stmt.setString(4,entidade.getTipo_func());
            stmt.setString(5,entidade.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;

        }catch(SQLException e){
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }

    @Override
    protected String executePrU(Ly_especial entidadeNova, Ly_especial entidadeVelha){

        if(!existeEP("a_APrU_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_Ly_Especial(?,?,?,?,?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidadeVelha.getConcurso());
            stmt.setString(3,entidadeVelha.getCandidato());
            stmt.setString(4,entidadeVelha.getTipo_func());
            stmt.setString(5,entidadeVelha.getUnidade_trab());
            stmt.setString(6,entidadeNova.getConcurso());
            stmt.setString(7,entidadeNova.getCandidato());
            stmt.setString(8,entidadeNova.getTipo_func());
            stmt.setString(9,entidadeNova.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(6,Types.VARCHAR);
            stmt.registerOutParameter(7,Types.VARCHAR);
            stmt.registerOutParameter(8,Types.VARCHAR);
            stmt.registerOutParameter(9,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // Output slots 6–9 are copied back in the same field order: concurso, candidato,
            // tipo_func, unidade_trab.
            entidadeNova.setConcurso(stmt.getString(6));
            entidadeNova.setCandidato(stmt.getString(7));
            entidadeNova.setTipo_func(stmt.getString(8));
            entidadeNova.setUnidade_trab(stmt.getString(9));

            return erro;

        }catch(SQLException e){
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }

    @Override
    protected String executePoU(Ly_especial entidadeNova, Ly_especial entidadeVelha){

        if(!existeEP("a_APoU_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_Ly_Especial(?,?,?,?,?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidadeVelha.getConcurso());
            stmt.setString(3,entidadeVelha.getCandidato());
            stmt.setString(4,entidadeVelha.getTipo_func());
            stmt.setString(5,entidadeVelha.getUnidade_trab());
            stmt.setString(6,entidadeNova.getConcurso());
            stmt.setString(7,entidadeNova.getCandidato());
            stmt.setString(8,entidadeNova.getTipo_func());
            stmt.setString(9,entidadeNova.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;

        }catch(SQLException e){
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }

    @Override
    protected String executePrD(Ly_especial entidade){

        if(!existeEP("a_APrD_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_Ly_Especial(?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidade.getConcurso());
            stmt.setString(3,entidade.getCandidato());
            stmt.setString(4,entidade.getTipo_func());
            stmt.setString(5,entidade.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.VARCHAR);
            stmt.registerOutParameter(3,Types.VARCHAR);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setTipo_func(stmt.getString(4));
            entidade.setUnidade_trab(stmt.getString(5));

            return erro;

        }catch(SQLException e){
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }
    @Override
    protected String executePoD(Ly_especial entidade){

        if(!existeEP("a_APoD_Ly_Especial")){return null;}
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_Ly_Especial(?,?,?,?,?)}")){


            stmt.setString(1,null);
            stmt.setString(2,entidade.getConcurso());
            stmt.setString(3,entidade.getCandidato());
            stmt.setString(4,entidade.getTipo_func());
            stmt.setString(5,entidade.getUnidade_trab());

            stmt.registerOutParameter(1,Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;

        }catch(SQLException e){
            if(e.getErrorCode() > 50000){throw new TechneApplicationException(e.getMessage());}
            throw new TechneApplicationException(e.getMessage());
        }

    }

}
